package com.jalvavia.player;

/** A player that follows the screen's lifecycle (see PlayerLifecycleHandler). */
public interface PlayerEngine {
    void onCreate();

    void attachPlayer();

    void onStop();

    void release();

    Long getCurrentPosition();

    Long getDuration();
}
