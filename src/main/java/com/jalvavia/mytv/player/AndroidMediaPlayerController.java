/*
 * Drives an on-screen control bar for a MediaPlayerModel. togglePlayback and restartPlayback
 * control playback, and a seek bar on a per-mille scale both shows and sets the position. A
 * CountDownTimer keeps the bar shown, refreshing progress about once a second, then hides it. All
 * ten buttons report focus to one shared listener through wrapper listeners. updatePlayButton and
 * restartPlayback both end by restarting the hide countdown.
 */
package com.jalvavia.mytv.player;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mytv.dreamtv.R;
import com.jalvavia.extension.ViewExtensionKt;
import com.jalvavia.mytv.databinding.PlayerMediaControllerBinding;
import com.jalvavia.player.PlayerController;

import logging.Logger;

import mediamodel.MediaPlayerModel;

import controls.PlaybackControls;
import controls.ProgressControls;

import preconditions.Preconditions;

public final class AndroidMediaPlayerController implements PlayerController, PlaybackControls, ProgressControls {
    public final MediaPlayerModel playerModel;
    public CountDownTimer hideTimer;
    public final PlayerMediaControllerBinding binding;
    public final FragmentManager fragmentManager;
    public final int hideDelayMs;

    public AndroidMediaPlayerController(MediaPlayerModel playerModel, PlayerMediaControllerBinding binding, FragmentManager fragmentManager) {
        this.playerModel = playerModel;
        this.binding = binding;
        this.fragmentManager = fragmentManager;

        // One listener instance receives focus events for every button. With the indices used
        // here, each wrapper forwards straight to its handleFocusChange.
        final var focusChangeListener = new AndroidMediaPlayerControllerFocusChangeListener(this);

        binding.firstButton.setOnFocusChangeListener(new ControllerFocusListener(focusChangeListener, 0));
        binding.secondButton.setOnFocusChangeListener(new ControllerFocusListenerAlt(focusChangeListener, 0));
        binding.playButton.setOnFocusChangeListener(new BaseMovieFocusListener(0, focusChangeListener));
        binding.fourthButton.setOnFocusChangeListener(new ControllerFocusListenerExtra(focusChangeListener, 0));
        binding.fifthButton.setOnFocusChangeListener(new ControllerFocusListener(focusChangeListener, 1));
        binding.sixthButton.setOnFocusChangeListener(new ControllerFocusListenerAlt(focusChangeListener, 1));
        binding.seventhButton.setOnFocusChangeListener(new BaseMovieFocusListener(1, focusChangeListener));
        binding.eighthButton.setOnFocusChangeListener(new ControllerFocusListenerExtra(focusChangeListener, 1));
        binding.ninthButton.setOnFocusChangeListener(new ControllerFocusListener(focusChangeListener, 2));
        binding.tenthButton.setOnFocusChangeListener(new ControllerFocusListenerAlt(focusChangeListener, 2));

        binding.seekBar.setEnabled(true);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));

        // Set before the first HideTimer starts. Every later countdown built in scheduleHide runs
        // for this many milliseconds.
        this.hideDelayMs = 5000;
        this.hideTimer = new HideTimer(binding.controllerLayout, this::updateProgress).start();
    }

    /**
     * Pauses when playing and starts otherwise. With no mediaPlayer, the call does nothing.
     */
    public void togglePlayback() {
        if (playerModel.mediaPlayer != null && playerModel.mediaPlayer.isPlaying()) {
            if (playerModel.mediaPlayer != null) {
                playerModel.mediaPlayer.pause();
            }
        } else {
            if (playerModel.mediaPlayer != null) {
                playerModel.mediaPlayer.start();
            }
        }
    }

    public long updateProgress() {
        final var position = playerModel.getCurrentPosition();
        final var duration = playerModel.getDuration();

        // Skips the bar when the duration is unknown or zero, which avoids dividing by zero.
        // Progress is per-mille: a position of 30000 in a duration of 120000 gives
        // 1000*30000/120000 = 250.
        if (duration > 0) {
            final var max = 1000;
            final var progress = (max * position) / duration;
            binding.seekBar.setProgress((int) progress);
        }

        Preconditions.checkNotNull(position);
        binding.positionText.setText(ProgressControls.Companion.formatTime(position));
        binding.durationText.setText(ProgressControls.Companion.formatTime(duration));
        return position;
    }

    /**
     * Pauses rather than stops, rewinds to 0, then refreshes the icon and restarts the hide
     * countdown.
     */
    public void restartPlayback() {
        if (playerModel.mediaPlayer != null) {
            playerModel.mediaPlayer.pause();
        }
        playerModel.seekTo(0L);
        updatePlayButton();
        scheduleHide(hideDelayMs);
    }

    public void updatePlayButton() {
        // A null player yields null, which is not equal to true, so the play icon shows.
        if (Preconditions.areEqual((playerModel.mediaPlayer != null)
                ? playerModel.mediaPlayer.isPlaying() : null, true)) {
            binding.playButton.setIconResource(R.drawable.ic_media_pause);
        } else {
            binding.playButton.setIconResource(R.drawable.ic_media_play);
        }
        // Key focus moves to the play button after each icon refresh.
        binding.playButton.requestFocus();
        scheduleHide(hideDelayMs);
    }

    /**
     * When the bar is visible, progress is refreshed and the running countdown cancelled first. In
     * both branches, a fresh countdown of hideDelayMs ticks about once a second and hides the bar
     * when it ends.
     */
    public void scheduleHide(int delayMs) {
        if (binding.controllerLayout.getVisibility() == View.VISIBLE) {
            updateProgress();
            hideTimer.cancel();
            ViewExtensionKt.show(binding.controllerLayout);

                hideTimer = new CountDownTimer(hideDelayMs, 1000L) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A failing progress read is logged instead of thrown, so the countdown
                        // keeps ticking and the bar still hides on time.
                        try {
                            updateProgress();
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                        ViewExtensionKt.show(binding.controllerLayout);
                    }

                    @Override
                    public void onFinish() {
                        ViewExtensionKt.hide(binding.controllerLayout);
                    }
                }.start();

        } else {
                hideTimer = new CountDownTimer(hideDelayMs, 1000L) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            updateProgress();
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                        ViewExtensionKt.show(binding.controllerLayout);
                    }

                    @Override
                    public void onFinish() {
                        ViewExtensionKt.hide(binding.controllerLayout);
                    }
                }.start();

        }

        // The bar is shown in either branch, so calling this on a hidden bar brings it back.
        ViewExtensionKt.show(binding.controllerLayout);
    }

    @Override
    public Long getCurrentPosition() {
        return playerModel.getCurrentPosition();
    }

    @Override
    public Long getDuration() {
        return playerModel.getDuration();
    }

    public void seekTo(Long position) {
        playerModel.seekTo(position);
    }
}
