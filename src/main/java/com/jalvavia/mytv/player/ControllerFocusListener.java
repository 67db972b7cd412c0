/*
 * Focus-change listener that forwards every event to a FocusHandler. Every case, including
 * default, makes the same call, so the index does not change behaviour.
 */
package com.jalvavia.mytv.player;

import android.view.View;

import focus.FocusHandler;

public final class ControllerFocusListener implements View.OnFocusChangeListener {
    public final FocusHandler target;
    public final int index;

    /**
     * index only selects a switch branch. The two player controllers pass values from 0 to 4, and
     * all of them end in the same call.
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
            case 6:
                this.target.handleFocusChange(v, hasFocus);;
                break;
            default:
                this.target.handleFocusChange(v, hasFocus);;
                break;
        }
    }

    public ControllerFocusListener(FocusHandler target, int index) {
        this.index = index;
        this.target = target;
    }
}
