/*
 * Focus-change listener whose target type depends on index. Indices 0 to 6 treat the target as a
 * FocusHandler and forward the event. Any other index treats it as a BaseMovieFragment and records
 * whether the view has focus.
 */
package com.jalvavia.mytv.player;

import android.view.View;

import com.jalvavia.mytv.ui.movie.BaseMovieFragment;

import focus.FocusHandler;

public final class BaseMovieFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int index;

    /**
     * The target must have the type its index expects; a mismatched pairing throws
     * ClassCastException at the first focus change. The player controllers pass indices 0 to 4, so
     * they always take the FocusHandler path.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        switch(index){
            case 0:
                ((FocusHandler)this.target).handleFocusChange(v, hasFocus);
                ;
                break;
            case 1:
                ((FocusHandler)this.target).handleFocusChange(v, hasFocus);
                ;
                break;
            case 2:
                ((FocusHandler)this.target).handleFocusChange(v, hasFocus);
                ;
                break;
            case 3:
                ((FocusHandler)this.target).handleFocusChange(v, hasFocus);
                ;
                break;
            case 4:
                ((FocusHandler)this.target).handleFocusChange(v, hasFocus);
                ;
                break;
            case 5:
                ((FocusHandler)this.target).handleFocusChange(v, hasFocus);
                ;
                break;
            case 6:
                ((FocusHandler)this.target).handleFocusChange(v, hasFocus);
                ;
                break;
            default:
                ((BaseMovieFragment)this.target).hasViewFocus = hasFocus;
                break;
        }
    }

    public  BaseMovieFocusListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
