/*
 * Turns a saved SeriesHistory into playback. It marks the saved season's episodes with the episode
 * key and shows them in a fresh horizontal adapter. It then builds the stream URL for the saved
 * episode from the stored login and starts the player. The history is stored on the fragment
 * first, and the controls' action button is wired last, after playback has started. seasonIndex
 * and episodeIndex pick the season and episode, and an index outside its list throws
 * IndexOutOfBoundsException.
 */
package com.jalvavia.mytv.ui.series.player;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.MediaItem;
import com.jalvavia.base.BaseAdapter;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.series.SeriesHistory;
import com.jalvavia.xstream.api.model.auth.Auth;
import com.jalvavia.xstream.api.model.auth.ServerInfo;
import com.jalvavia.xstream.api.model.auth.UserInfo;

import java.util.List;

import episodeadapter.HorizontalEpisodeAdapter;
import listeners.ControlClickListener;
import seriesmodel.Episode;
import seriesmodel.SeriesEpisodes;

public final class SeriesHistoryObserver implements Observer {
    public final SeriesEpisodes episodes;
    public final BaseSeriesPlayerFragment fragment;
    public final String episodeKey;

    public SeriesHistoryObserver(BaseSeriesPlayerFragment fragment, SeriesEpisodes episodes, String episodeKey) {
        this.fragment = fragment;
        this.episodes = episodes;
        this.episodeKey = episodeKey;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SeriesHistory seriesHistory = (SeriesHistory) obj;
        fragment.history = seriesHistory;
        // seasons.get throws if seasonIndex is outside the season list. A season with a null
        // episode list gives a count of 0 below.
        List<Episode> list = episodes.seasons.get(seriesHistory.seasonIndex).episodes;
        int count = list != null ? list.size() : 0;
        for (int i = 0; i < count; i++) {
            Episode episode = list != null ? list.get(i) : null;
            if (episode != null) {
                // Every episode in the season gets the same key, replacing any earlier one.
                episode.key = episodeKey;
            }
        }
        fragment.horizontalEpisodeAdapter = new HorizontalEpisodeAdapter();
        // The click action is set before the adapter is attached and filled.
        fragment.horizontalEpisodeAdapter.onEpisodeClick = new EpisodeClickAction();
        fragment.binding.controls.episodeList.setAdapter(fragment.horizontalEpisodeAdapter);
        BaseAdapter baseAdapter = fragment.horizontalEpisodeAdapter;
        baseAdapter.setItems(list);
        List<Episode> playedSeason = episodes.seasons.get(seriesHistory.seasonIndex).episodes;
        // For example, seasonIndex 1 and episodeIndex 2 select the third episode of the second
        // season.
        Episode playedEpisode = playedSeason != null ? playedSeason.get(seriesHistory.episodeIndex) : null;
        String extension;
        if (playedEpisode == null || (extension = playedEpisode.extension) == null) {
            // A missing episode or extension falls back to mkv as the URL's file type.
            extension = "mkv";
        }
        SeriesVM seriesVM = fragment.getSeriesVM();
        // The auth JSON stored under xstreamAuth is decoded again for each of the four values. A
        // missing server or user info becomes the text null through String.valueOf.
        String authJson = SharedPrefExtensionKt.getSharedPrefs(fragment.requireContext()).getString("xstreamAuth", "");
        kotlinx.serialization.json.Json json = SharedPrefExtensionKt.getJson();
        Auth auth = json.decodeFromString(Auth.Companion.serializer(), authJson);
        ServerInfo serverInfo = auth.serverInfo;
        String serverUrl = String.valueOf(serverInfo != null ? serverInfo.url : null);
        String authJson2 = SharedPrefExtensionKt.getSharedPrefs(fragment.requireContext()).getString("xstreamAuth", "");
        Auth auth2 = json.decodeFromString(Auth.Companion.serializer(), authJson2);
        ServerInfo serverInfo2 = auth2.serverInfo;
        String serverPort = String.valueOf(serverInfo2 != null ? serverInfo2.port : null);
        String authJson3 = SharedPrefExtensionKt.getSharedPrefs(fragment.requireContext()).getString("xstreamAuth", "");
        Auth auth3 = json.decodeFromString(Auth.Companion.serializer(), authJson3);
        UserInfo userInfo = auth3.userInfo;
        String username = String.valueOf(userInfo != null ? userInfo.username : null);
        String authJson4 = SharedPrefExtensionKt.getSharedPrefs(fragment.requireContext()).getString("xstreamAuth", "");
        Auth auth4 = json.decodeFromString(Auth.Companion.serializer(), authJson4);
        UserInfo userInfo2 = auth4.userInfo;
        String password = String.valueOf(userInfo2 != null ? userInfo2.password : null);
        String episodeId = seriesHistory.episodeId;
        // getClass only forces a NullPointerException on a null view model, since buildEpisodeUrl
        // is static.
        seriesVM.getClass();
        String url = SeriesVM.buildEpisodeUrl(serverUrl, serverPort, username, password, episodeId, extension);
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(Uri.parse(url));
        MediaItem mediaItem = builder.build();
        // The media item is set before startPlayback so the player has a source when playback
        // begins.
        fragment.getPlayer().setMediaItem(mediaItem);
        fragment.startPlayback();
        fragment.binding.controls.actionButton.setOnClickListener(new ControlClickListener(5, fragment));
    }
}
