/*
 * Drives the series ExoPlayer screen under Robolectric against a local portal server loaded from
 * the portal data file, and checks the media address the player requests and how its controls
 * respond. The first test works through play/pause, the stop button, D-pad scrubbing on the time
 * bar and back navigation in order, and each step starts from the state the step before left
 * behind. The second test checks the extension requested when none is given and that the position
 * label fills in. Both tests wait through advance(), which moves real time and the looper's
 * simulated time together.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.google.android.exoplayer2.ExoPlayer;
import com.jalvavia.mytv.databinding.PlayerExoControllerBinding;
import com.jalvavia.mytv.ui.series.player.SeriesPlayerFragment;
import com.mytv.dreamtv.R;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp") // a TV screen: the ten controls all get room
public class ExoPlayerTest {
    /** ExoPlayer's own thread runs on the clock that the main looper advances. */
    private static void advance() throws InterruptedException {
        // The real sleep gives the player's own thread time to run, then the looper's clock moves
        // by the same 20 ms so both sides stay in step; loops of this call are how the tests wait.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Reads the drawable resource the play button's icon was built from, which is how the tests
     * tell the play icon from the pause icon.
     */
    private static int icon(PlayerExoControllerBinding controls) {
        return shadowOf(controls.playButton.getIcon()).getCreatedFromResId();
    }

    @Test
    public void playsTheHistoryEpisodeFromThePortalWithPlayPauseStopScrubAndFocusLabels() throws Exception {
        // Resources close in reverse order, so the app shuts down before the portal server it
        // talks to.
        try (PortalServer portal = PortalServer.start(Paths.get("stubs/portal/portal-data.json"));
             AppRunner app = AppRunner.startPlayer(R.id.seriesPlayerFragment, portal.port(), "mp4")) {
            SeriesPlayerFragment screen = (SeriesPlayerFragment) app.screen();
            ExoPlayer player = screen.getPlayer();
            PlayerExoControllerBinding controls = screen.binding.controls;
            assertEquals("http://127.0.0.1:" + portal.port() + "/series/demo/demo123/1102.mp4",
                    player.getCurrentMediaItem().localConfiguration.uri.toString());
            // Playback opens at 65 000 ms rather than at 0, and the episode row holds two entries.
            assertEquals(65000L, player.getCurrentPosition());
            assertEquals(2, screen.horizontalEpisodeAdapter.getItemCount());
            // Polls for at most ten seconds of wall time; if playback never starts, the assertTrue
            // after the loop fails.
            long end = System.currentTimeMillis() + 10_000;
            while (!player.isPlaying() && System.currentTimeMillis() < end) advance();
            assertTrue(player.isPlaying());

            // The first click pauses and shows the play icon, the second resumes and shows the
            // pause icon, after which the info text carries the play/pause label.
            controls.playButton.performClick();
            assertFalse(player.getPlayWhenReady());
            assertEquals(R.drawable.ic_media_play, icon(controls));
            controls.playButton.performClick();
            assertTrue(player.isPlaying());
            assertEquals(R.drawable.ic_media_pause, icon(controls));
            assertEquals(app.activity.getString(R.string.play_pause), controls.infoText.getText().toString());

            // Focus alone switches the info text to the stop label; the click then stops playback,
            // resets the position to 0 and restores the play icon.
            controls.sixthButton.requestFocus();
            assertEquals(app.activity.getString(R.string.stop), controls.infoText.getText().toString());
            controls.sixthButton.performClick();
            assertFalse(player.getPlayWhenReady());
            assertEquals(0L, player.getCurrentPosition());
            assertEquals(R.drawable.ic_media_play, icon(controls));

            // The first D-pad step starts the scrub (pause), the second moves it (seek), and the
            // bar's stop a second later resumes.
            controls.timeBar.requestFocus();
            KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
            controls.timeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right);
            controls.timeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right);
            // Scrubbing starts from 0 after the stop, so one moving step lands at 20 000 ms.
            assertEquals(20000L, player.getCurrentPosition());
            // Only the simulated clock moves here, by the one second after which the bar's stop
            // resumes playback.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(player.getPlayWhenReady());

            // Back leaves the player for the series info screen.
            app.key(KeyEvent.KEYCODE_BACK);
            assertEquals(R.id.seriesInfoFragment, app.destination());
        }
    }

    @Test
    public void anEpisodeWithoutExtensionIsAskedForAsMkvAndItsPositionShowsWithinASecondAndAHalf() throws Exception {
        // Uptime is read before the server and app start, so the 1.5 s window includes their
        // start-up time.
        long opened = SystemClock.uptimeMillis();
        try (PortalServer portal = PortalServer.start(Paths.get("stubs/portal/portal-data.json"));
             AppRunner app = AppRunner.startPlayer(R.id.seriesPlayerFragment, portal.port(), null)) {
            SeriesPlayerFragment screen = (SeriesPlayerFragment) app.screen();
            assertTrue(screen.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/series/demo/demo123/1102.mkv"));
            while (SystemClock.uptimeMillis() - opened < 1500) advance();
            // The label must have the mm:ss shape, for example "01:05".
            assertTrue(screen.binding.controls.positionText.getText().toString().matches("\\d\\d:\\d\\d"));
        }
    }
}
