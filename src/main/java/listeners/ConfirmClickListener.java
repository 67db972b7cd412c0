package listeners;

import android.view.View;

import com.jalvavia.mytv.ui.exit.BaseExitDialog;

/** The TV menu's Series (0), which opens the series screen, and Back (1), which closes the menu. */
public final class ConfirmClickListener implements View.OnClickListener {
    public final BaseExitDialog dialog;
    public final int index;

    public ConfirmClickListener(BaseExitDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            dialog.navigate(dialog.getSeriesActionId());
        } else {
            dialog.dismiss();
        }
    }
}
