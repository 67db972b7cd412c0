/*
 * LibVLC counterpart of the history observer. On each SeriesHistory it stores the history on the
 * fragment and lists the saved season's episodes in a new horizontal adapter. It then builds the
 * episode stream URL from the login saved under xstreamAuth and plays it through the fragment's
 * SmartVlcPlayer. Unlike SeriesHistoryObserver, it sets no episode key and no click action. The
 * player's event listener is attached last, after the media is set and play has been called.
 */
package com.jalvavia.mytv.ui.series.player;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.jalvavia.base.BaseAdapter;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.series.SeriesHistory;
import com.jalvavia.xstream.api.model.auth.Auth;
import com.jalvavia.xstream.api.model.auth.ServerInfo;
import com.jalvavia.xstream.api.model.auth.UserInfo;

import java.util.List;

import kotlinx.serialization.json.Json;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import episodeadapter.HorizontalEpisodeAdapter;
import event.PlayerEventListener;
import seriesmodel.Episode;
import seriesmodel.SeriesEpisodes;
import app.player.SmartVlcPlayer;

public final class VlcHistoryObserver implements Observer {
    public final SeriesEpisodes episodes;
    public final SeriesVlcPlayerFragment fragment;

    public VlcHistoryObserver(SeriesVlcPlayerFragment fragment, SeriesEpisodes episodes) {
        this.fragment = fragment;
        this.episodes = episodes;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SeriesHistory seriesHistory = (SeriesHistory) obj;
        fragment.history = seriesHistory;
        // seasonIndex must lie inside the season list, or get throws IndexOutOfBoundsException.
        List<Episode> list = episodes.seasons.get(seriesHistory.seasonIndex).episodes;
        fragment.horizontalEpisodeAdapter = new HorizontalEpisodeAdapter();
        fragment.binding.controls.episodeList.setAdapter(fragment.horizontalEpisodeAdapter);
        BaseAdapter baseAdapter = fragment.horizontalEpisodeAdapter;
        baseAdapter.setItems(list);
        List<Episode> playedSeason = episodes.seasons.get(seriesHistory.seasonIndex).episodes;
        // A null episode list skips the lookup; otherwise episodeIndex must be in range.
        Episode episode = playedSeason != null ? playedSeason.get(seriesHistory.episodeIndex) : null;
        String extension;
        if (episode == null || (extension = episode.extension) == null) {
            // With no episode or no extension, the URL uses mkv.
            extension = "mkv";
        }
        SeriesVM seriesVM = fragment.getSeriesVmDelegate();
        String authJson = SharedPrefExtensionKt.getSharedPrefs(fragment.requireContext()).getString("xstreamAuth", "");
        Json json = SharedPrefExtensionKt.getJson();
        // Each of the four values below decodes the stored JSON anew. A missing server or user
        // info becomes the text null through String.valueOf.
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
        // This is only a null check on the view model, since buildEpisodeUrl itself is static.
        seriesVM.getClass();
        String url = SeriesVM.buildEpisodeUrl(serverUrl, serverPort, username, password, episodeId, extension);
        SmartVlcPlayer smartVlcPlayer = fragment.getSmartVlcPlayer();
        // The Media is built on the player's LibVLC instance from the parsed URL.
        Media media = new Media(smartVlcPlayer.libVlc, Uri.parse(url));
        MediaPlayer mediaPlayer = smartVlcPlayer.player;
        // Each player call is skipped while SmartVlcPlayer has no MediaPlayer, so then nothing
        // plays and no listener is attached.
        if (mediaPlayer != null) {
            mediaPlayer.setMedia(media);
        }
        MediaPlayer mediaPlayer2 = smartVlcPlayer.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.play();
        }
        // Releases this method's reference to the Media once it has been handed to the player.
        media.release();
        MediaPlayer mediaPlayer3 = fragment.getSmartVlcPlayer().player;
        if (mediaPlayer3 != null) {
            mediaPlayer3.play();
        }
        MediaPlayer mediaPlayer4 = fragment.getSmartVlcPlayer().player;
        if (mediaPlayer4 != null) {
            mediaPlayer4.setEventListener(new PlayerEventListener(15, fragment));
        }
    }
}
