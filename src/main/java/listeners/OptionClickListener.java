package listeners;

import android.view.View;

import com.jalvavia.mytv.ui.exit.BaseExitDialog;

/** The TV menu's Settings (0), which opens the app settings, and Exit (1), which leaves the app. */
public final class OptionClickListener implements View.OnClickListener {
    public final BaseExitDialog dialog;
    public final int index;

    public OptionClickListener(BaseExitDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            dialog.navigate(dialog.getAppSettingsActionId());
        } else {
            dialog.requireActivity().finish();
        }
    }
}
