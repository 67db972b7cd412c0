package com.jalvavia.mytv.player;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.w_2;

/**
 * Forwards time bar events to the controller's player.
 */
public final class ExoTimeBarListener implements com.google.android.exoplayer2.ui.d_2.a_2 {
   public final ExoMediaController controller;

   @Override
   public void w(long position) {
      w_2 player = this.controller.playerModel.player;
      if(player != null) {
         player.pause();
      }

   }

   @Override
   public void p(long position) {
      // The position is read back from the player after seeking, so the bar shows where playback
      // is, or 0 if unknown.
      this.controller.seekTo(position);
      DefaultTimeBar bar = this.controller.binding.timeBar;
      Long currentPosition = this.controller.getCurrentPosition();
      bar.setPosition(currentPosition != null?currentPosition.longValue():0L);
   }

   @Override
   public void z(long position, boolean canceled) {
      w_2 player = this.controller.playerModel.player;
      if(player != null) {
         player.e();
      }

   }

   public ExoTimeBarListener(ExoMediaController controller) {
      this.controller = controller;
   }
}
