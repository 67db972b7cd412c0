package event;

import com.jalvavia.mytv.ui.series.player.SeriesVlcPlayerFragment;

import org.videolan.libvlc.MediaPlayer;

/** The players' event handling, chosen by kind: 15 is the VLC series player. */
public final class PlayerEventListener implements MediaPlayer.EventListener {
    public final int kind;
    public final Object target;

    public PlayerEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (kind) {
            case 15:
                // The media opened: hand it on as player data, so playback resumes at the history.
                if (event.type == MediaPlayer.Event.Opening) {
                    ((SeriesVlcPlayerFragment) target).getSeriesVmDelegate().getPlayerData().setValue(event);
                }
                break;
            default:
                break;
        }
    }
}
