/*
 * Focus-change listener that passes each event unchanged to its FocusHandler. All eight switch
 * branches, including default, are identical, so the stored index has no effect on the outcome.
 */
package com.jalvavia.mytv.player;

import android.view.View;

import focus.FocusHandler;

public final class ControllerFocusListenerAlt implements View.OnFocusChangeListener {
    public final FocusHandler target;
    public final int index;

    /**
     * The player controllers construct this listener with indices 0 to 4. Each of them, and any
     * other value, reaches handleFocusChange.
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

    public ControllerFocusListenerAlt(FocusHandler target, int index) {
        this.index = index;
        this.target = target;
    }
}
