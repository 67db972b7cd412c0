/*
 * When the series episodes arrive, subscribes to the series view model's seriesHistory so that
 * each history update reaches a LiveDataObserver holding those episodes, the episode key and the
 * fragment.
 */
package com.jalvavia.mytv.ui.series.player;

import androidx.lifecycle.Observer;

import com.jalvavia.mytv.LiveDataObserver;

import seriesmodel.SeriesEpisodes;

public final class AndroidPlayerObserver implements Observer {
    public final SeriesAndroidPlayerFragment fragment;
    public final String episodeKey;

    public AndroidPlayerObserver(SeriesAndroidPlayerFragment fragment, String episodeKey) {
        this.fragment = fragment;
        this.episodeKey = episodeKey;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SeriesEpisodes seriesEpisodes = (SeriesEpisodes) obj;
        // Bound to the view lifecycle owner, so LiveData removes this inner observer when the
        // fragment's view is destroyed.
        fragment.seriesVMLazy.getValue().seriesHistory.observe(fragment.getViewLifecycleOwner(), new LiveDataObserver(1, seriesEpisodes, episodeKey, fragment));
    }
}
