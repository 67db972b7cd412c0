/*
 * Drives the series VLC player screen using the MediaPlayer inside its player wrapper. The test
 * checks that the requested episode address, start position and episode row are right, and that
 * the position label fills in. It then feeds track info to pick an audio track, fast-forwards, and
 * checks the history saved on pause. Two back presses and a confirm on the exit dialog leave the
 * player. Each step relies on the state the one before left.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.databinding.FragmentSimpleExitDialogBinding;
import com.jalvavia.mytv.ui.exit.PlayerExitDialog;
import com.jalvavia.mytv.ui.series.player.SeriesVlcPlayerFragment;
import com.mytv.dreamtv.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.libvlc.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VlcPlayerTest {
    @Test
    public void playsTheHistoryEpisodeAtItsPositionAndHandlesTracksKeysAndExit() {
        try (AppRunner app = AppRunner.startPlayer(R.id.seriesVlcPlayerFragment)) {
            SeriesVlcPlayerFragment screen = (SeriesVlcPlayerFragment) app.screen();
            MediaPlayer player = screen.getSmartVlcPlayer().player;
            assertEquals("http://127.0.0.1:8080/series/demo/demo123/1102.mp4", player.getMedia().getUri().toString());
            assertTrue(player.isPlaying());
            assertEquals(65000L, player.getTime());
            assertEquals(2, screen.horizontalEpisodeAdapter.getItemCount());
            // Only the simulated clock moves, by the 1.5 s the position label needs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertTrue(((TextView) app.activity.findViewById(R.id.position_text)).getText().toString().matches("\\d\\d:\\d\\d"));

            MediaPlayer.TrackDescription[] audio = {
                    new MediaPlayer.TrackDescription(1, "English"), new MediaPlayer.TrackDescription(2, "Spanish")};
            // A one-hour duration, 3 600 000 ms, with two audio tracks and no other track lists.
            player.setMediaInfo(3_600_000L, audio, null, null);
            app.activity.findViewById(R.id.audios).performClick();
            AppRunner.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView list = dialog.findViewById(R.id.list_view);
            assertEquals(2, list.getAdapter().getCount());
            // Position 1 is the second entry, track id 2; picking it sets that track and closes
            // the dialog.
            list.performItemClick(null, 1, 1);
            assertEquals(2, player.getAudioTrack());
            assertTrue(!dialog.isShowing());

            app.key(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
            // Fast-forward moves the position from 65 000 ms to 75 000 ms, a 10 s step.
            assertEquals(75000L, player.getTime());

            // Pausing the activity saves the history under the episode id 1102, holding profile id
            // "3" as a string and the 75 000 ms position.
            app.controller.pause();
            AppRunner.idle();
            String saved = SharedPrefExtensionKt.getSharedPrefs(AppRunner.context()).getString("seriesWatchHistory_1102", "");
            assertTrue(saved, saved.contains("\"profileId\":\"3\"") && saved.contains("\"position\":75000"));
            app.controller.resume();
            AppRunner.idle();

            // Two back presses come before the exit dialog is looked up by its tag.
            app.key(KeyEvent.KEYCODE_BACK);
            app.key(KeyEvent.KEYCODE_BACK);
            // The binding field is cast to the simple exit dialog's binding to reach its confirm
            // button.
            PlayerExitDialog exit = (PlayerExitDialog) screen.getParentFragmentManager().findFragmentByTag("exitPlayerDialog");
            ((FragmentSimpleExitDialogBinding) exit.binding).btnConfirm.performClick();
            AppRunner.idle();
            assertNotEquals(R.id.seriesVlcPlayerFragment, app.destination());
        }
    }
}
