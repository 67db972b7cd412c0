package com.jalvavia.player;

/** The on-screen controls of a player: where playback stands. */
public interface PlayerController {
    Long getCurrentPosition();

    Long getDuration();
}
