/*
 * Links time-bar scrubbing to the player: playback pauses when a scrub starts, seeks while it
 * moves and plays again when it stops. During the move, the position the player reports is echoed
 * back to the bar.
 */
package com.jalvavia.mytv.player;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.TimeBar;

public final class ExoTimeBarListener implements TimeBar.OnScrubListener {
   public final ExoMediaController controller;

   @Override
   public void onScrubStart(TimeBar timeBar, long position) {
      Player player = this.controller.playerModel.player;
      if(player != null) {
         player.pause();
      }

   }

   @Override
   public void onScrubMove(TimeBar timeBar, long position) {
      this.controller.seekTo(position);
      DefaultTimeBar bar = this.controller.binding.timeBar;
      Long currentPosition = this.controller.getCurrentPosition();
      // Shows the position the player reports after the seek, or 0 when it reports none.
      bar.setPosition(currentPosition != null?currentPosition.longValue():0L);
   }

   @Override
   public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
      // Playback resumes even when canceled is true.
      Player player = this.controller.playerModel.player;
      if(player != null) {
         player.play();
      }

   }

   public ExoTimeBarListener(ExoMediaController controller) {
      this.controller = controller;
   }
}
