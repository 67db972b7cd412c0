package handlers;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.jalvavia.mytv.ui.exit.PlayerExitDialog;
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment;
import com.mytv.dreamtv.R;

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
            case 9:
                // Audio on the Android series player: its audio tracks to choose from.
                SeriesAndroidPlayerFragment player = (SeriesAndroidPlayerFragment) target;
                player.showTrackDialog(R.string.audios, player.audioTracks);
                break;
            default:
                break;
        }
    }
}
