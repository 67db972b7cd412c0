package com.jalvavia.mytv.ui.series.player;

/** Injector of the ExoPlayer series player, called by its Hilt base when it attaches. */
public interface SeriesPlayerInjector {
    void attachPlayer(SeriesPlayerFragment fragment);
}
