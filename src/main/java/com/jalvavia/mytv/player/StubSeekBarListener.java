/*
 * Seek-bar listener whose start and stop callbacks, and any user-driven progress change, throw a
 * NullPointerException through throw null. Progress changes made by code return without doing
 * anything.
 */
package com.jalvavia.mytv.player;

import android.widget.SeekBar;

import logging.Logger;

public final class StubSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        throw null;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (Logger.treeCount() > 0) {
            Logger.debug("FUCK onStopTrackingTouch before", null);
        }
        throw null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (fromUser) {
            throw null;
        }
    }
}
