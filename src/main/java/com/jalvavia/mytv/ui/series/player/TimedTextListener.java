/*
 * Shows each subtitle cue from the Android MediaPlayer in the fragment's binding.
 */
package com.jalvavia.mytv.ui.series.player;

import android.media.MediaPlayer;
import android.media.TimedText;


public final class TimedTextListener implements MediaPlayer.OnTimedTextListener {
    public final SeriesAndroidPlayerFragment fragment;

    public TimedTextListener(SeriesAndroidPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.media.MediaPlayer.OnTimedTextListener
    public final void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {
        // A null sample ends the cue, so the text shown is cleared.
        if (timedText == null) {
            fragment.binding.setSubtitle(null);
            return;
        }
        // A sample without text leaves the current subtitle on screen instead of clearing it.
        if (timedText.getText() != null) {
            fragment.binding.setSubtitle(timedText.getText());
        }
    }
}
