/*
 * Concrete series player fragment that holds a trackCache map, emptied each time its view is
 * destroyed.
 */
package com.jalvavia.mytv.ui.series.player;

import java.util.LinkedHashMap;

public final class SeriesPlayerFragment extends Hilt_SeriesPlayerFragment {
    public LinkedHashMap trackCache = new LinkedHashMap<>();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearTrackCache();
    }

    @Override
    public final void clearTrackCache() {
        this.trackCache.clear();
    }
}
