/*
 * Maps the lifecycle callbacks of the screen's view one-to-one onto a PlayerEngine: create on
 * create, attach on start, stop on stop, release on destroy.
 */
package com.jalvavia.player;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Drives a player from the lifecycle of the screen's view: created, started, stopped, destroyed. */
public final class PlayerLifecycleHandler implements DefaultLifecycleObserver {
    private final PlayerEngine engine;

    public PlayerLifecycleHandler(PlayerEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        engine.onCreate();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Runs on every start, so the player is attached again after each stop.
        engine.attachPlayer();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        engine.onStop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        engine.release();
    }
}
