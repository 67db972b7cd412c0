/*
 * Injection entry point that Hilt_SeriesVlcPlayerFragment calls to fill a SeriesVlcPlayerFragment.
 */
package com.jalvavia.mytv.ui.series.player;

public interface VlcFragmentAttacher {
    void attachPlayer(SeriesVlcPlayerFragment fragment);
}
