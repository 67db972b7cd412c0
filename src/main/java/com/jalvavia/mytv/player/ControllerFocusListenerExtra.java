/*
 * Focus-change listener that forwards every event to its FocusHandler. Cases 0 to 5 and default
 * all make the same call, so the index leaves behaviour unchanged.
 */
package com.jalvavia.mytv.player;

import android.view.View;

import focus.FocusHandler;

public final class ControllerFocusListenerExtra implements View.OnFocusChangeListener {
    public final FocusHandler target;
    public final int index;

    /**
     * Indices 0 and 1 come from the MediaPlayer controller and 2 to 4 from the ExoPlayer
     * controller. All of them forward.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        switch(index){ case 0:
                this.target.handleFocusChange(v, hasFocus);;
                break;
            case 1:
                this.target.handleFocusChange(v, hasFocus);;
                break;
            case 2:
                this.target.handleFocusChange(v, hasFocus);;
                break;
            case 3:
                this.target.handleFocusChange(v, hasFocus);;
                break;
            case 4:
                this.target.handleFocusChange(v, hasFocus);;
                break;
            case 5:
                this.target.handleFocusChange(v, hasFocus);;
                break;
            default:
                this.target.handleFocusChange(v, hasFocus);;
                break;
        }
    }

    public ControllerFocusListenerExtra(FocusHandler target, int index) {
       this.index = index;
       this.target = target;
    }
}
