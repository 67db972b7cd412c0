package com.jalvavia.player;

/** The players a movie or episode can be played with, and their labels. */
public enum PlayerType {
    EXO_PLAYER("ExoPlayer"),
    ANDROID_PLAYER("Android Player"),
    VLC_PLAYER("VLC Player");

    public final String label;

    PlayerType(String label) {
        this.label = label;
    }
}
