/*
 * Drives a SmartVlcPlayer from the on-screen controls and keeps the controls in step with it. The
 * constructor wires focus listeners and a drag listener onto the bound views and starts a first
 * hide timer. Stop and rewind refresh the play/pause icon, which in turn restarts a countdown that
 * redraws progress about once a second and hides the controls when it runs out. The hideTimer
 * field holds the current countdown, and restartHideTimer always replaces it, so every later timer
 * change goes through that method.
 */
package com.jalvavia.mytv.player;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.player.SmartVlcPlayer;
import logging.Logger;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.mytv.dreamtv.R;
import com.jalvavia.extension.ViewExtensionKt;
import com.jalvavia.mytv.databinding.PlayerControlsBinding;
import com.jalvavia.player.PlayerController;
import controls.PlaybackControls;
import controls.ProgressControls;
import preconditions.Preconditions;

import org.videolan.libvlc.MediaPlayer;

public final class VlcMediaController implements PlayerController, PlaybackControls, ProgressControls {
    public final SmartVlcPlayer player;
    public final PlayerControlsBinding binding;
    public final FragmentManager fragmentManager;
    /**
     * Life of each hide countdown in ms, fixed at 5000 by the constructor; restartHideTimer builds
     * every new timer from this field.
     */
    public final int hideDelayMs;
    /**
     * Starts as the HideTimer made in the constructor and is replaced on every restartHideTimer
     * call.
     */
    public CountDownTimer hideTimer;

    public VlcMediaController(
            SmartVlcPlayer player,
            PlayerControlsBinding binding,
            FragmentManager fragmentManager
    ) {
        this.player = player;
        this.binding = binding;
        this.fragmentManager = fragmentManager;

        // Set focus change listeners
        VlcMediaControllerFocusChangeListener focusChangeListener = new VlcMediaControllerFocusChangeListener(this);

        // Every button reports focus changes to the one shared listener, and the number passed
        // with it is the same within a group: the four playback buttons pass 5, the four option
        // buttons 6, and back and info 7.
        binding.rewindButton.setOnFocusChangeListener(new ControllerFocusListener(focusChangeListener, 5));
        binding.forwardButton.setOnFocusChangeListener(new ControllerFocusListenerAlt(focusChangeListener, 5));
        binding.playPauseButton.setOnFocusChangeListener(new BaseMovieFocusListener(5, focusChangeListener));
        binding.nextButton.setOnFocusChangeListener(new ControllerFocusListenerExtra(focusChangeListener, 5));

        binding.audioButton.setOnFocusChangeListener(new ControllerFocusListener(focusChangeListener, 6));
        binding.subtitlesButton.setOnFocusChangeListener(new ControllerFocusListenerAlt(focusChangeListener, 6));
        binding.aspectRatioButton.setOnFocusChangeListener(new BaseMovieFocusListener(6, focusChangeListener));
        binding.settingsButton.setOnFocusChangeListener(new ControllerFocusListenerExtra(focusChangeListener, 6));

        binding.backButton.setOnFocusChangeListener(new ControllerFocusListener(focusChangeListener, 7));
        binding.infoButton.setOnFocusChangeListener(new ControllerFocusListenerAlt(focusChangeListener, 7));
        binding.timeBar.setEnabled(true);
        // Each key press on the time bar moves mediaPlayer by 10000 ms, which is ten seconds.
        binding.timeBar.setKeyTimeIncrement(10000L);

        DefaultTimeBar defaultTimeBar = binding.timeBar;
        // Dragging the bar pauses, seeks through this controller and resumes; see ScrubListener.
        ScrubListener scrubListener = new ScrubListener(this);
        defaultTimeBar.addListener(scrubListener);

        // Set initial hide timer
        this.hideDelayMs = 5000;
        // The first timer is a HideTimer given the controls layout and updateProgress; later
        // timers come from restartHideTimer.
        this.hideTimer = new HideTimer(binding.controlsLayout, this::updateProgress).start();
    }

    /**
     * Reads the playing state once and flips it, pausing when playing and playing otherwise; with
     * no libvlc player it does nothing, and the icon is not refreshed here.
     */
    public final void togglePlayPause() {
        int playing = (player.player != null && player.player.isPlaying()) ? 1 : 0;
        MediaPlayer mediaPlayer = player.player;
        if (playing == 1) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.play();
            }
        }
    }

    /**
     * Returns the position in ms, found as libvlc's played fraction times the duration: a duration
     * of 120000 ms and a fraction of 0.25 give 30000. Any exception in the block, including
     * unboxing a null duration, is printed and 0 is returned, so callers such as the timer ticks
     * never see it.
     */
    public final long updateProgress() {
        try {
            Long duration = player.getDuration();
            Long position = player.player != null ? (long) (player.player.getPosition() * duration) : null;

            Preconditions.checkNotNull(duration);

            // Update progress UI if duration is valid
            if (duration > 0) {
                Preconditions.checkNotNull(position);
                // Thousandths played: 30000 of 120000 ms gives 250, which the buffered step turns
                // back into 30000, so the buffered mark sits at the position rounded down to a
                // thousandth of the duration.
                long progress = 1000 * position / duration;
                DefaultTimeBar timeBar = binding.timeBar;
                // Cancel the running animation and redraw the bar
                timeBar.showScrubber();
                binding.timeBar.setPosition(position);
                // The bar takes milliseconds, so the thousandths are scaled back to the duration.
                binding.timeBar.setBufferedPosition(progress * duration / 1000);
                binding.timeBar.setDuration(duration);
            }

            // The debug line and its formatted time are built only when at least one logging tree
            // is planted.
            if (Logger.treeCount() > 0) {
                Preconditions.checkNotNull(position);
                String positionText = ProgressControls.Companion.formatTime(position);
                Logger.debug("FUCK22 position " + position + " duration " + duration + " str " + positionText, null);
            }

            Preconditions.checkNotNull(position);
            binding.positionText.setText(ProgressControls.Companion.formatTime(position));
            binding.durationText.setText(ProgressControls.Companion.formatTime(duration));

            return position;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Both branches build the same countdown of hideDelayMs that ticks about once a second,
     * refreshing progress and keeping the controls shown, and hides them when it finishes. Only
     * when the controls are already visible is progress refreshed at once and the old timer
     * cancelled first.
     */
    public final void restartHideTimer(int delayMs) {
        boolean isVisible = binding.controlsLayout.getVisibility() == View.VISIBLE;

        CountDownTimer newTimer;
        if (isVisible) {
            updateProgress();

            // Cancel the existing timer
            hideTimer.cancel();
            ViewExtensionKt.show(binding.controlsLayout);

            newTimer = new CountDownTimer(hideDelayMs, 1000L) {
                @Override
                public final void onFinish() {
                    ViewExtensionKt.hide(binding.controlsLayout);
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    // A failed refresh is logged and the tick still keeps the controls shown.
                    try {
                        updateProgress();
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                    ViewExtensionKt.show(binding.controlsLayout);
                }
            };
        } else {
            newTimer = new CountDownTimer(hideDelayMs, 1000L) {
                @Override
                public final void onFinish() {
                    ViewExtensionKt.hide(binding.controlsLayout);
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    try {
                        updateProgress();
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                    ViewExtensionKt.show(binding.controlsLayout);
                }
            };
        }

        // Start a new timer
        hideTimer = newTimer.start();

        // Make the controls visible
        ViewExtensionKt.show(binding.controlsLayout);
    }

    /**
     * Pauses, seeks through SmartVlcPlayer by the negated current position, then refreshes the
     * icon, which already restarts the hide timer, before restarting it once more.
     */
    public final void rewind() {
        MediaPlayer mediaPlayer = player.player;
        if (mediaPlayer != null) {
            // Playback is paused before the seek and nothing here resumes mediaPlayer, so the icon refresh
            // below reads the state after pausing.
            mediaPlayer.pause();
        }
        Long currentPosition = player.getCurrentPosition();
        Preconditions.checkNotNull(currentPosition);
        // Seek back by the current position, i.e. to the start
        player.seekTo(-currentPosition);
        updatePlayPauseIcon();
        restartHideTimer(hideDelayMs);
    }

    /** Stops playback; the STOP key calls mediaPlayer. */
    public final void stop() {
        MediaPlayer mediaPlayer = player.player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        // Refreshing the icon also moves focus to play/pause and restarts the hide timer, so
        // stopping brings the controls back into view.
        updatePlayPauseIcon();
    }

    /**
     * Shows the pause icon while libvlc reports playing and the play icon otherwise, including
     * when no player exists.
     */
    public final void updatePlayPauseIcon() {
        boolean isPlaying = player.player != null && player.player.isPlaying();
        binding.playPauseButton.setIconResource(
                Preconditions.areEqual(isPlaying, true) ? R.drawable.ic_media_pause : R.drawable.ic_media_play
        );
        // Focus moves to play/pause after every icon refresh, so a stop or a rewind leaves that
        // button focused.
        binding.playPauseButton.requestFocus();
        restartHideTimer(hideDelayMs);
    }

    /**
     * Passes the position in ms straight to SmartVlcPlayer; ScrubListener calls it on every drag
     * step.
     */
    public final void seekTo(Long position) {
        player.seekTo(position);
    }

    @Override
    public Long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public Long getDuration() {
        return player.getDuration();
    }
}
