package listeners;

import android.view.View;

import com.jalvavia.mytv.ui.exit.BaseExitDialog;

/** The TV menu's Close (0) and Live (1): both close the menu and stay on the TV screen. */
public final class ActionClickListener implements View.OnClickListener {
    public final BaseExitDialog dialog;
    public final int index;

    public ActionClickListener(BaseExitDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
