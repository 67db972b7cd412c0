/*
 * Robolectric test that opens the Android series player on the history episode, then drives its
 * audio and subtitle dialogs, timed-text subtitles, seek bar and back key against a shadowed
 * MediaPlayer. TrackShadow reports the stream's tracks and records the chosen index, track builds
 * TrackInfo entries, and choose clicks a row in the newest dialog's list. The tracks are set
 * before startPlayer, so the player the screen creates already reports them.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.jalvavia.mytv.databinding.FragmentSeriesAndroidPlayerBinding;
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment;
import com.mytv.dreamtv.R;

import java.lang.reflect.Constructor;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidPlayerTest.TrackShadow.class)
public class AndroidPlayerTest {
    /** Robolectric's MediaPlayer, with the stream's tracks (which it does not model) and the track selected. */
    @Implements(MediaPlayer.class)
    public static class TrackShadow extends ShadowMediaPlayer {
        /**
         * Static so the test can fill it before the screen creates its MediaPlayer and, with it,
         * the shadow.
         */
        static MediaPlayer.TrackInfo[] tracks;
        /**
         * Stays -1 until selectTrack runs; it then holds the TrackInfo index the dialog's choice
         * mapped to.
         */
        int selected = -1;

        @Implementation
        protected MediaPlayer.TrackInfo[] getTrackInfo() {
            return tracks;
        }

        @Implementation
        protected void selectTrack(int index) {
            selected = index;
        }
    }

    private static MediaPlayer.TrackInfo track(int type, MediaFormat format) throws Exception {
        // TrackInfo has no public constructor, so its (type, format) one is reached by reflection.
        Constructor<MediaPlayer.TrackInfo> constructor = MediaPlayer.TrackInfo.class.getDeclaredConstructor(int.class, MediaFormat.class);
        constructor.setAccessible(true);
        return constructor.newInstance(type, format);
    }

    private static void choose(int position) {
        // Idles first, so the dialog opened by the button click is showing when it is looked up.
        AppRunner.idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        list.performItemClick(null, position, position);
    }

    @Test
    public void preparesTheHistoryEpisodeThenPlaysWithTracksSubtitlesAndSeekBar() throws Exception {
        MediaFormat english = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2);
        english.setString(MediaFormat.KEY_LANGUAGE, "eng");
        // Two audio tracks, the second with no language, then one Spanish subtitle; a track's
        // place in this array is the index selectTrack receives.
        TrackShadow.tracks = new MediaPlayer.TrackInfo[] {track(2, english),
                track(2, MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2)),
                track(3, MediaFormat.createSubtitleFormat("text/vtt", "spa"))};
        String url = "http://127.0.0.1:8080/series/demo/demo123/1102.mkv";
        // The stream gets a 120000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
        try (AppRunner app = AppRunner.startPlayer(R.id.seriesAndroidPlayerFragment)) {
            SeriesAndroidPlayerFragment screen = (SeriesAndroidPlayerFragment) app.screen();
            FragmentSeriesAndroidPlayerBinding binding = screen.binding;
            MediaPlayer player = screen.getPlayer().mediaPlayer;
            TrackShadow shadow = (TrackShadow) shadowOf(player);
            assertEquals(DataSource.toDataSource(url), shadow.getDataSource());
            assertTrue(player.isPlaying());
            assertEquals(View.INVISIBLE, binding.loadingView.getVisibility());
            // Both episodes of the stored season appear in the horizontal list.
            assertEquals(2, screen.horizontalEpisodeAdapter.getItemCount());
            // The three shadow tracks split by type: two audio, one subtitle.
            assertEquals(2, screen.audioTracks.size());
            assertEquals(1, screen.subtitleTracks.size());
            // After 1500 ms of main-looper time the position text reads 00:01.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertEquals("00:01", binding.controls.positionText.getText().toString());

            binding.controls.audioButton.performClick();
            choose(1);
            // The second audio row maps to TrackInfo index 1.
            assertEquals(1, shadow.selected);
            binding.controls.subtitleButton.performClick();
            choose(0);
            // The only subtitle row maps to index 2, its place in the shadow's array, not to its
            // row 0.
            assertEquals(2, shadow.selected);

            // The screen's timed-text listener, read from MediaPlayer's private field so cues can
            // be fed straight in.
            MediaPlayer.OnTimedTextListener subtitles = ReflectionHelpers.getField(player, "mOnTimedTextListener");
            subtitles.onTimedText(player, new TimedText("Hola", null));
            assertEquals("Hola", binding.subtitleText.getText().toString());
            // A cue with no text keeps the last subtitle in the binding, while a null cue below
            // clears the shown text.
            subtitles.onTimedText(player, new TimedText(null, null));
            assertEquals("Hola", binding.getSubtitle());
            subtitles.onTimedText(player, null);
            assertEquals("", binding.subtitleText.getText().toString());

            SeekBar seekBar = binding.controls.seekBar;
            SeekBar.OnSeekBarChangeListener seek = ReflectionHelpers.getField(seekBar, "mOnSeekBarChangeListener");
            // Progress 500 as a user change seeks to 60000 ms, half of the 120000 ms duration, so
            // 500 is this bar's midpoint.
            seek.onProgressChanged(seekBar, 500, true);
            AppRunner.idle();
            assertEquals(60000, player.getCurrentPosition());

            // Back from the player leads to the series info screen it was opened from.
            app.key(KeyEvent.KEYCODE_BACK);
            assertEquals(R.id.seriesInfoFragment, app.destination());
        }
    }
}
