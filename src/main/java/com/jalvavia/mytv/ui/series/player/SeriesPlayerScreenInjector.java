package com.jalvavia.mytv.ui.series.player;

/** Injector of the Android MediaPlayer series player, called by its Hilt base when it attaches. */
public interface SeriesPlayerScreenInjector {
    void attachPlayer(SeriesAndroidPlayerFragment fragment);
}
