package listeners;

import android.view.View;

import com.jalvavia.mytv.ui.exit.PlayerExitDialog;

/** The click actions of the player screens' controls, chosen by kind. */
public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ControlClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Cancel on the player's exit dialog: stay in the player.
                ((PlayerExitDialog) target).dismiss();
                break;
            default:
                break;
        }
    }
}
