package com.jalvavia.mytv.ui.series.player;

import android.net.Uri;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.jalvavia.base.BaseAdapter;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.databinding.FragmentSeriesVlcPlayerBinding;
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

/**
 * VLC counterpart: stores the history, fills the episode strip for its season, then builds the
 * stream URL and plays it.
 */
public final class VlcHistoryObserver implements Observer {
    public final SeriesEpisodes episodes;
    public final SeriesVlcPlayerFragment fragment;

    public VlcHistoryObserver(SeriesVlcPlayerFragment fragment, SeriesEpisodes episodes) {
        this.fragment = fragment;
        this.episodes = episodes;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SeriesVlcPlayerFragment seriesVlcPlayerFragment = this.fragment;
        SeriesEpisodes seriesEpisodes = this.episodes;
        SeriesHistory seriesHistory = (SeriesHistory) obj;
        seriesVlcPlayerFragment.history = seriesHistory;
        // seasonIndex picks the season; a null episode list goes to the adapter as is.
        List<Episode> list = seriesEpisodes.seasons.get(seriesHistory.seasonIndex).episodes;
        seriesVlcPlayerFragment.horizontalEpisodeAdapter = new HorizontalEpisodeAdapter();
        ViewDataBinding binding = seriesVlcPlayerFragment.binding;
        ((FragmentSeriesVlcPlayerBinding) binding).controls.episodeList.setAdapter(seriesVlcPlayerFragment.horizontalEpisodeAdapter);
        BaseAdapter baseAdapter = seriesVlcPlayerFragment.horizontalEpisodeAdapter;
        baseAdapter.setItems(list);
        List<Episode> list2 = seriesEpisodes.seasons.get(seriesHistory.seasonIndex).episodes;
        // episodeIndex is read only when the season list exists.
        Episode episode = list2 != null ? list2.get(seriesHistory.episodeIndex) : null;
        String str;
        // A missing episode or extension falls back to "mkv".
        if (episode == null || (str = episode.extension) == null) {
            str = "mkv";
        }
        SeriesVM seriesVM = seriesVlcPlayerFragment.getSeriesVmDelegate();
        // Auth is read and parsed again for each field; a missing server or user yields the text
        // "null" in the URL.
        String string = SharedPrefExtensionKt.getSharedPrefs(seriesVlcPlayerFragment.requireContext()).getString("xstreamAuth", "");
        Json authKey = SharedPrefExtensionKt.getJson();
        Auth auth = authKey.decodeFromString(Auth.Companion.serializer(), string);
        ServerInfo serverInfo = auth.serverInfo;
        String valueOf = String.valueOf(serverInfo != null ? serverInfo.url : null);
        String string2 = SharedPrefExtensionKt.getSharedPrefs(seriesVlcPlayerFragment.requireContext()).getString("xstreamAuth", "");
        Auth auth2 = authKey.decodeFromString(Auth.Companion.serializer(), string2);
        ServerInfo serverInfo2 = auth2.serverInfo;
        String valueOf2 = String.valueOf(serverInfo2 != null ? serverInfo2.port : null);
        String string3 = SharedPrefExtensionKt.getSharedPrefs(seriesVlcPlayerFragment.requireContext()).getString("xstreamAuth", "");
        Auth auth3 = authKey.decodeFromString(Auth.Companion.serializer(), string3);
        UserInfo userInfo = auth3.userInfo;
        String valueOf3 = String.valueOf(userInfo != null ? userInfo.username : null);
        String string4 = SharedPrefExtensionKt.getSharedPrefs(seriesVlcPlayerFragment.requireContext()).getString("xstreamAuth", "");
        Auth auth4 = authKey.decodeFromString(Auth.Companion.serializer(), string4);
        UserInfo userInfo2 = auth4.userInfo;
        String valueOf4 = String.valueOf(userInfo2 != null ? userInfo2.password : null);
        String str2 = seriesHistory.episodeId;
        seriesVM.getClass();
        // Argument order: server address, port, user name, password, episode id, extension.
        String url = SeriesVM.buildEpisodeUrl(valueOf, valueOf2, valueOf3, valueOf4, str2, str);
        SmartVlcPlayer smartVlcPlayer = seriesVlcPlayerFragment.getSmartVlcPlayer();
        // The Media uses the player's own libVlc instance; setMedia and play are skipped when the
        // player is null.
        Media media = new Media(smartVlcPlayer.libVlc, Uri.parse(url));
        MediaPlayer mediaPlayer = smartVlcPlayer.player;
        if (mediaPlayer != null) {
            mediaPlayer.setMedia(media);
        }
        MediaPlayer mediaPlayer2 = smartVlcPlayer.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.play();
        }
        // The local Media reference is dropped once it has been handed to the player, following
        // libVLC's reference counting.
        media.release();
        MediaPlayer mediaPlayer3 = seriesVlcPlayerFragment.getSmartVlcPlayer().player;
        if (mediaPlayer3 != null) {
            mediaPlayer3.play();
        }
        MediaPlayer mediaPlayer4 = seriesVlcPlayerFragment.getSmartVlcPlayer().player;
        if (mediaPlayer4 != null) {
            // Replaces any earlier event listener on the player each time history emits.
            mediaPlayer4.setEventListener(new PlayerEventListener(15, seriesVlcPlayerFragment));
        }
    }
}
