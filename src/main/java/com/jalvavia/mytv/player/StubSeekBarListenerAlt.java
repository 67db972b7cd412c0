/*
 * Same shape as StubSeekBarListener but without logging: the touch callbacks and user-driven
 * progress changes throw NullPointerException, and other progress changes do nothing.
 */
package com.jalvavia.mytv.player;

import android.widget.SeekBar;

public final class StubSeekBarListenerAlt implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        throw null;

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        throw null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (fromUser) {
            throw null;
        }
    }
}
