/*
 * Keeps the player controls' auto-hide in step with their visibility on touch. Visible controls
 * have any pending hide cancelled, and hidden ones get a hide scheduled after 10000.
 */
package com.jalvavia.mytv.ui.series.player;

import android.view.MotionEvent;
import android.view.View;

import com.jalvavia.mytv.player.ExoMediaController;

public final class PlayPauseTouchListener implements View.OnTouchListener {
    public final BaseSeriesPlayerFragment fragment;

    public PlayPauseTouchListener(BaseSeriesPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        BaseSeriesPlayerFragment baseSeriesPlayerFragment = this.fragment;
        boolean isControlsVisible = baseSeriesPlayerFragment.getController().isControlsVisible();
        ExoMediaController controller = baseSeriesPlayerFragment.getController();
        if (isControlsVisible) {
            controller.cancelHide();
        } else {
            controller.scheduleHide(10000);
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
