/*
 * Drives an on-screen control bar for an ExoPlayerModel. A DefaultTimeBar shows position, buffered
 * position and duration in milliseconds, and seeks through ExoTimeBarListener. A CountDownTimer
 * keeps the bar shown, refreshing progress about once a second, and hides it after hideDelayMs.
 * Ten buttons report focus to one shared listener. togglePlayback also writes playback state and
 * track-group details to Logger when a log tree is planted.
 */
package com.jalvavia.mytv.player;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import logging.Logger;

import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.Player;
import com.mytv.dreamtv.R;
import com.jalvavia.extension.ViewExtensionKt;
import com.jalvavia.mytv.databinding.PlayerExoControllerBinding;
import com.jalvavia.player.PlayerController;

import controls.PlaybackControls;
import controls.ProgressControls;

import exomodel.ExoPlayerModel;

import preconditions.Preconditions;

public final class ExoMediaController implements PlayerController, PlaybackControls, ProgressControls {
   public final ExoPlayerModel playerModel;
   public CountDownTimer hideTimer;
   public final PlayerExoControllerBinding binding;
   public final FragmentManager fragmentManager;
   public final int hideDelayMs;

   public ExoMediaController(ExoPlayerModel playerModel, PlayerExoControllerBinding binding, FragmentManager fragmentManager) {
      this.playerModel = playerModel;
      this.binding = binding;
      this.fragmentManager = fragmentManager;
      // Every wrapper forwards to this one listener. The BaseMovieFocusListener indices 2 to 4
      // take its FocusHandler path.
      ExoMediaControllerFocusChangeListener focusChangeListener = new ExoMediaControllerFocusChangeListener(this);
      binding.firstButton.setOnFocusChangeListener(new BaseMovieFocusListener(2, focusChangeListener));
      binding.secondButton.setOnFocusChangeListener(new ControllerFocusListenerExtra(focusChangeListener, 2));
      binding.playButton.setOnFocusChangeListener(new ControllerFocusListener(focusChangeListener, 3));
      binding.fourthButton.setOnFocusChangeListener(new ControllerFocusListenerAlt(focusChangeListener, 3));
      binding.fifthButton.setOnFocusChangeListener(new BaseMovieFocusListener(3, focusChangeListener));
      binding.sixthButton.setOnFocusChangeListener(new ControllerFocusListenerExtra(focusChangeListener, 3));
      binding.seventhButton.setOnFocusChangeListener(new ControllerFocusListener(focusChangeListener, 4));
      binding.eighthButton.setOnFocusChangeListener(new ControllerFocusListenerAlt(focusChangeListener, 4));
      binding.ninthButton.setOnFocusChangeListener(new BaseMovieFocusListener(4, focusChangeListener));
      binding.tenthButton.setOnFocusChangeListener(new ControllerFocusListenerExtra(focusChangeListener, 4));
      binding.timeBar.setEnabled(true);
      // Each key press on the time bar moves the position by 10000 ms, that is, ten seconds.
      binding.timeBar.setKeyTimeIncrement(10000L);
      binding.timeBar.addListener(new ExoTimeBarListener(this));
      this.hideDelayMs = 5000;
      this.hideTimer = new HideTimer(binding.controllerLayout, this::updateProgress).start();
   }

   /**
    * Pauses when playing and plays otherwise. Both branches re-read the player and do nothing when
    * it is null.
    */
   public void togglePlayback() {
      ExoPlayerModel model = this.playerModel;
      Player player = model.player;
      if(player != null && player.isPlaying()) {
         Player current = model.player;
         if(current != null) {
            current.pause();
         }
      } else {
         Player current = model.player;
         if(current != null) {
            current.play();
         }
      }

      // Each Logger block is guarded by treeCount, so no strings are built when nothing would be
      // logged.
      if(Logger.treeCount() > 0) {
         Logger.debug(String.valueOf(model.state.playbackState), null);
      }

      if(Logger.treeCount() > 0) {
         ExoPlayer exoPlayer = model.player;
         TrackGroupArray groups;
         Integer groupCount;
         if(exoPlayer != null && (groups = exoPlayer.getCurrentTrackGroups()) != null) {
            groupCount = groups.length;
         } else {
            groupCount = null;
         }

         Logger.debug(String.valueOf(groupCount), null);
      }

      // The group count is read again outside the guard to bound the loop below.
      ExoPlayer exoPlayer = model.player;
      TrackGroupArray groups;
      Integer groupCount;
      if(exoPlayer != null && (groups = exoPlayer.getCurrentTrackGroups()) != null) {
         groupCount = groups.length;
      } else {
         groupCount = null;
      }

      // With no player or track groups there is nothing to log.
      if(groupCount == null) {
         return;
      }
      int total = groupCount;

      // Logs the first format of each group; with three groups, for example, it writes lines
      // starting "0 -> ", "1 -> " and "2 -> ". The player is re-read on each pass and must still
      // be present.
      for(int i = 0; i < total; ++i) {
         if(Logger.treeCount() > 0) {
            ExoPlayer current = model.player;
            TrackGroupArray currentGroups;
            if(current != null) {
               currentGroups = current.getCurrentTrackGroups();
            } else {
               currentGroups = null;
            }

            Preconditions.checkNotNull(currentGroups);
            Logger.debug(i + " -> " + currentGroups.get(i).getFormat(0), null);
         }
      }

   }

   /**
    * Requires a non-null duration. Returns the position, or 0 when the model reports none.
    */
   public long updateProgress() {
      ExoPlayerModel model = this.playerModel;
      Long position = model.getCurrentPosition();
      Long duration = model.getDuration();
      Preconditions.checkNotNull(duration);
      long durationMs = duration;
      long result = 0L;
      // A zero or negative duration leaves the bar and labels untouched, so they only update once
      // the media length is known.
      if(durationMs > 0L) {
         Preconditions.checkNotNull(position);
         // The time bar takes milliseconds, as the player reports how far it has buffered (a known
         // duration means the model has its player).
         long buffered = model.player.getBufferedPosition();
         DefaultTimeBar bar = this.binding.timeBar;
         bar.showScrubber();
         this.binding.timeBar.setPosition(position);
         this.binding.timeBar.setBufferedPosition(buffered);
         this.binding.timeBar.setDuration(duration);
         this.binding.positionText.setText(ProgressControls.Companion.formatTime(position.longValue()));
         this.binding.durationText.setText(ProgressControls.Companion.formatTime(duration.longValue()));
      }

      return position != null ? position.longValue() : result;
   }

   /**
    * The pause comes before updatePlayButton so that it shows the play icon. The method then
    * rewinds to 0 and restarts the hide countdown.
    */
   public void restartPlayback() {
      Player player = this.playerModel.player;
      if(player != null) {
         player.pause();
      }

      this.playerModel.seekTo(0L);
      this.updatePlayButton();
      this.scheduleHide(this.hideDelayMs);
   }

   public void updatePlayButton() {
      Player player = this.playerModel.player;
      // A null player gives null rather than TRUE, so the play icon appears when there is no
      // player.
      if(Preconditions.areEqual(player != null ? Boolean.valueOf(player.isPlaying()) : null, Boolean.TRUE)) {
         this.binding.playButton.setIconResource(R.drawable.ic_media_pause);
      } else {
         this.binding.playButton.setIconResource(R.drawable.ic_media_play);
      }

      this.binding.playButton.requestFocus();
      this.scheduleHide(this.hideDelayMs);
   }

   /**
    * Stops the countdown and hides the bar at once, without waiting for onFinish.
    */
   public void cancelHide() {
      this.hideTimer.cancel();
      ViewExtensionKt.hide(this.binding.controllerLayout);
   }

   public boolean isControlsVisible() {
      return this.binding.controllerLayout.getVisibility() == View.VISIBLE;
   }

   public void seekTo(Long position) {
      ExoPlayerModel model = this.playerModel;
      // A null position throws here instead of reaching the model.
      Preconditions.checkNotNull(position);
      model.seekTo(position.longValue());
   }

   /**
    * A visible bar is refreshed and its running countdown cancelled first. Either branch then
    * builds a countdown of hideDelayMs with 1000 ms ticks, which is started and stored so that a
    * later call or cancelHide can stop it.
    */
   public void scheduleHide(int delayMs) {
      CountDownTimer timer;
      if(this.isControlsVisible()) {
         this.updateProgress();
         this.hideTimer.cancel();
         ViewExtensionKt.show(this.binding.controllerLayout);
         long millis = this.hideDelayMs;
         timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
               // Errors from the progress read are logged rather than thrown, so the countdown
               // still reaches onFinish and hides the bar.
               try {
                  ExoMediaController.this.updateProgress();
               } catch (Exception e) {
                  Logger.error(e);
               }

               ViewExtensionKt.show(ExoMediaController.this.binding.controllerLayout);
            }

            @Override
            public void onFinish() {
               ViewExtensionKt.hide(ExoMediaController.this.binding.controllerLayout);
            }
         };
      } else {
         long millis = this.hideDelayMs;
         timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
               try {
                  ExoMediaController.this.updateProgress();
               } catch (Exception e) {
                  Logger.error(e);
               }

               ViewExtensionKt.show(ExoMediaController.this.binding.controllerLayout);
            }

            @Override
            public void onFinish() {
               ViewExtensionKt.hide(ExoMediaController.this.binding.controllerLayout);
            }
         };
      }

      this.hideTimer = timer.start();
      // The bar is shown regardless of branch, which also reveals a hidden bar.
      ViewExtensionKt.show(this.binding.controllerLayout);
   }

   @Override
   public Long getCurrentPosition() {
      return this.playerModel.getCurrentPosition();
   }

   @Override
   public Long getDuration() {
      return this.playerModel.getDuration();
   }
}
