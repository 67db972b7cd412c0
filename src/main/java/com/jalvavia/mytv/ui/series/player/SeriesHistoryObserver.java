package com.jalvavia.mytv.ui.series.player;

import android.net.Uri;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.MediaItem;
import com.jalvavia.base.BaseAdapter;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.databinding.FragmentSeriesPlayerBinding;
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

/**
 * Starts playback from a history entry: fills the episode strip for its season, then loads the
 * episode stream into the player.
 */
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
        BaseSeriesPlayerFragment baseSeriesPlayerFragment = this.fragment;
        SeriesEpisodes seriesEpisodes = this.episodes;
        String str = this.episodeKey;
        SeriesHistory seriesHistory = (SeriesHistory) obj;
        baseSeriesPlayerFragment.history = seriesHistory;
        // seasonIndex picks the season; a null episode list skips the loop and reaches the adapter
        // as null.
        List<Episode> list = seriesEpisodes.seasons.get(seriesHistory.seasonIndex).episodes;
        int count = list != null ? list.size() : 0;
        for (int i = 0; i < count; i++) {
            Episode episode = list != null ? list.get(i) : null;
            // Null entries are skipped; every other episode in the season is stamped with this
            // observer's key.
            if (episode != null) {
                episode.key = str;
            }
        }
        baseSeriesPlayerFragment.horizontalEpisodeAdapter = new HorizontalEpisodeAdapter();
        baseSeriesPlayerFragment.horizontalEpisodeAdapter.onEpisodeClick = new EpisodeClickAction();
        ViewDataBinding binding = baseSeriesPlayerFragment.binding;
        ((FragmentSeriesPlayerBinding) binding).controls.episodeList.setAdapter(baseSeriesPlayerFragment.horizontalEpisodeAdapter);
        BaseAdapter baseAdapter = baseSeriesPlayerFragment.horizontalEpisodeAdapter;
        baseAdapter.setItems(list);
        List<Episode> list2 = seriesEpisodes.seasons.get(seriesHistory.seasonIndex).episodes;
        // episodeIndex is read only when the season has a list; otherwise there is no current
        // episode.
        Episode episode2 = list2 != null ? list2.get(seriesHistory.episodeIndex) : null;
        String str2;
        // A missing episode or a missing extension falls back to "mkv".
        if (episode2 == null || (str2 = episode2.extension) == null) {
            str2 = "mkv";
        }
        SeriesVM seriesVM = baseSeriesPlayerFragment.getSeriesVM();
        // The stored auth preference is read and parsed again for each of the four fields; all
        // four use the same key.
        String string = SharedPrefExtensionKt.getSharedPrefs(baseSeriesPlayerFragment.requireContext()).getString("xstreamAuth", "");
        kotlinx.serialization.json.Json authKey = SharedPrefExtensionKt.getJson();
        Auth auth = authKey.decodeFromString(Auth.Companion.serializer(), string);
        ServerInfo serverInfo = auth.serverInfo;
        // String.valueOf turns a missing server or field into the text "null", which goes into the
        // URL unchanged.
        String valueOf = String.valueOf(serverInfo != null ? serverInfo.url : null);
        String string2 = SharedPrefExtensionKt.getSharedPrefs(baseSeriesPlayerFragment.requireContext()).getString("xstreamAuth", "");
        Auth auth2 = authKey.decodeFromString(Auth.Companion.serializer(), string2);
        ServerInfo serverInfo2 = auth2.serverInfo;
        String valueOf2 = String.valueOf(serverInfo2 != null ? serverInfo2.port : null);
        String string3 = SharedPrefExtensionKt.getSharedPrefs(baseSeriesPlayerFragment.requireContext()).getString("xstreamAuth", "");
        Auth auth3 = authKey.decodeFromString(Auth.Companion.serializer(), string3);
        UserInfo userInfo = auth3.userInfo;
        String valueOf3 = String.valueOf(userInfo != null ? userInfo.username : null);
        String string4 = SharedPrefExtensionKt.getSharedPrefs(baseSeriesPlayerFragment.requireContext()).getString("xstreamAuth", "");
        Auth auth4 = authKey.decodeFromString(Auth.Companion.serializer(), string4);
        UserInfo userInfo2 = auth4.userInfo;
        String valueOf4 = String.valueOf(userInfo2 != null ? userInfo2.password : null);
        String str3 = seriesHistory.episodeId;
        seriesVM.getClass();
        // URL built from server address, port, user name, password, episode id and extension, in
        // that argument order.
        String url = SeriesVM.buildEpisodeUrl(valueOf, valueOf2, valueOf3, valueOf4, str3, str2);
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(Uri.parse(url));
        MediaItem mediaItem = builder.build();
        baseSeriesPlayerFragment.getPlayer().setMediaItem(mediaItem);
        baseSeriesPlayerFragment.startPlayback();
        ViewDataBinding binding2 = baseSeriesPlayerFragment.binding;
        ((FragmentSeriesPlayerBinding) binding2).controls.actionButton.setOnClickListener(new ControlClickListener(5, baseSeriesPlayerFragment));
    }
}
