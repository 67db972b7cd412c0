package com.jalvavia.mytv.player;

import android.os.CountDownTimer;
import android.view.View;

import com.jalvavia.extension.ViewExtensionKt;

import logging.Logger;

/**
 * The player's first countdown, as its restartHideTimer twins: each tick refreshes the controller's
 * progress (a failure is logged) and keeps the controls shown; 5 s after they were shown, unless a
 * key restarts the countdown first, it hides them.
 */
public final class HideTimer extends CountDownTimer {
    private final View controls;
    private final Runnable updateProgress;

    public HideTimer(View controls, Runnable updateProgress) {
        super(5000L, 1000L);
        this.controls = controls;
        this.updateProgress = updateProgress;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            updateProgress.run();
        } catch (Exception e) {
            Logger.error(e);
        }
        ViewExtensionKt.show(controls);
    }

    @Override
    public void onFinish() {
        ViewExtensionKt.hide(controls);
    }
}
