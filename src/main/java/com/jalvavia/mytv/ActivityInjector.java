package com.jalvavia.mytv;

/** Injects the main activity; the activity component implements it. */
public interface ActivityInjector {
    void injectMainActivity(MainActivity activity);
}
