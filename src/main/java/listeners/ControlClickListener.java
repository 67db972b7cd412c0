package listeners;

import android.view.View;

import com.jalvavia.mytv.player.ExoMediaController;
import com.jalvavia.mytv.ui.exit.PlayerExitDialog;
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment;
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment;
import com.mytv.dreamtv.R;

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
            case 5:
                // Play/pause in the ExoPlayer series player: toggle, then show the matching icon.
                ExoMediaController controller = ((BaseSeriesPlayerFragment) target).getController();
                controller.togglePlayback();
                controller.updatePlayButton();
                break;
            case 6:
                // Subtitles on the Android series player: its timed-text tracks to choose from.
                SeriesAndroidPlayerFragment player = (SeriesAndroidPlayerFragment) target;
                player.showTrackDialog(R.string.subtitles, player.subtitleTracks);
                break;
            default:
                break;
        }
    }
}
