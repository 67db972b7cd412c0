/*
 * Maps per-mille seek-bar changes to player seeks, and restarts the control bar's hide countdown
 * around a drag.
 */
package com.jalvavia.mytv.player;

import android.widget.SeekBar;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final AndroidMediaPlayerController controller;

    public SeekBarProgressListener(AndroidMediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Keeps the bar shown when a drag begins.
        controller.scheduleHide(3600000);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        controller.updateProgress();
        controller.updatePlayButton();
        controller.scheduleHide(controller.hideDelayMs);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) return; // Return if not a user change

        // Calculate the new position
        final var duration = controller.getDuration();
        // This is the inverse of updateProgress: a duration of 120000 and progress of 250 give
        // 120000*250/1000 = 30000. A null duration passes null to seekTo.
        final var newPosition = duration != null ? duration * progress / 1000 : null;

        // Seek to the new position in the MediaPlayer
        controller.playerModel.seekTo(newPosition);
        controller.updateProgress();
    }
}
