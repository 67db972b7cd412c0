/*
 * When the series episodes arrive, subscribes a SeriesHistoryObserver to the fragment's
 * seriesHistory, which then fills the episode list and starts playback at the saved position.
 */
package com.jalvavia.mytv.ui.series.player;

import androidx.lifecycle.Observer;

import seriesmodel.SeriesEpisodes;

public final class EpisodeListObserver implements Observer {
    public final BaseSeriesPlayerFragment fragment;
    public final String episodeKey;

    public EpisodeListObserver(BaseSeriesPlayerFragment fragment, String episodeKey) {
        this.fragment = fragment;
        this.episodeKey = episodeKey;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SeriesEpisodes seriesEpisodes = (SeriesEpisodes) obj;
        // Each emission registers one more observer, tied to the view lifecycle so it is detached
        // with the view.
        fragment.getSeriesVM().seriesHistory.observe(fragment.getViewLifecycleOwner(), new SeriesHistoryObserver(fragment, seriesEpisodes, episodeKey));
    }
}
