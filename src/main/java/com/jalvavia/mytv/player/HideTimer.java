package com.jalvavia.mytv.player;

import android.os.CountDownTimer;
import android.view.View;

import com.jalvavia.extension.ViewExtensionKt;

/** Hides the player's controls 5 s after they were shown, unless a key restarts it first. */
public final class HideTimer extends CountDownTimer {
    private final View controls;

    public HideTimer(View controls) {
        super(5000L, 1000L);
        this.controls = controls;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ViewExtensionKt.hide(controls);
    }
}
