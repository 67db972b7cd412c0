package handlers;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.jalvavia.mytv.ui.exit.PlayerExitDialog;

/** The click actions of the player screens' buttons, chosen by kind. */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                // Confirm on the player's exit dialog: close it and leave the player.
                PlayerExitDialog dialog = (PlayerExitDialog) target;
                dialog.dismiss();
                NavHostFragment.findNavController(dialog.playerFragment).navigateUp();
                break;
            default:
                break;
        }
    }
}
