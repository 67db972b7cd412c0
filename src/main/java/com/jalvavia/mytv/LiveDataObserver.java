/*
 * One LiveData observer class whose work is chosen by kind, with three untyped arguments cast to
 * different types in each branch. Kind 0 reacts to a NetworkStatus by hiding the status icon and
 * message, or by showing them with a blinking animation. Any other kind reacts to a SeriesHistory.
 * It tags the season's episodes with the cover, installs a new episode adapter in the fragment,
 * builds the episode URL from the saved login JSON, and starts asynchronous preparation of the
 * fragment's MediaPlayer. Any throwable is rethrown unchanged.
 */
package com.jalvavia.mytv;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavia.base.BaseAdapter;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.extension.ViewExtensionKt;
import com.jalvavia.mytv.databinding.FragmentSeriesAndroidPlayerBinding;
import com.jalvavia.mytv.service.broadcast.NetworkStatus;
import com.jalvavia.mytv.ui.series.player.PreparedListener;
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment;
import com.jalvavia.mytv.ui.series.player.TimedTextListener;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.series.SeriesHistory;
import com.jalvavia.xstream.api.model.auth.Auth;
import com.jalvavia.xstream.api.model.auth.ServerInfo;
import com.jalvavia.xstream.api.model.auth.UserInfo;

import episodeadapter.HorizontalEpisodeAdapter;
import kotlinx.serialization.json.Json;

import seriesmodel.Episode;
import seriesmodel.SeriesEpisodes;

import java.util.List;

/**
 * Observer for the network status indicator (kind 0) and for the episode list of the series player.
 */
public final class LiveDataObserver implements Observer {
    /**
     * In kind 0 this is the status ImageView; in any other kind it is the SeriesEpisodes.
     */
    public final Object arg1;
    /**
     * In kind 0 this is the message TextView; otherwise it is the cover String copied into each
     * episode.
     */
    public final Object arg2;
    /**
     * In kind 0 this is the blink Animation; otherwise it is the SeriesAndroidPlayerFragment.
     */
    public final Object arg3;
    /**
     * Only 0 has its own branch; every other value, for example 1 or 7, takes the series-player
     * branch.
     */
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        // The try covers both branches so that checked exceptions from the MediaPlayer calls can
        // leave onChanged, whose signature declares none.
        try {
            switch (this.kind) {
                case 0:
                    ImageView ivTvStatus = (ImageView) this.arg1;
                    TextView tvMessage = (TextView) this.arg2;
                    Animation slideBlink = (Animation) this.arg3;
                    NetworkStatus networkStatus = (NetworkStatus) obj;
                    // Connected is matched by type, while Disconnected is compared by equality
                    // with its singleton INSTANCE.
                    if (networkStatus instanceof NetworkStatus.Connected) {
                        // Animations are cleared before the views are hidden so that no blinking
                        // continues on them.
                        ivTvStatus.clearAnimation();
                        tvMessage.clearAnimation();
                        ViewExtensionKt.hide(ivTvStatus);
                        ViewExtensionKt.hide(tvMessage);
                        return;
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(networkStatus, NetworkStatus.Disconnected.INSTANCE)) {
                        ViewExtensionKt.show(ivTvStatus);
                        ViewExtensionKt.show(tvMessage);
                        // The same Animation object is started on both views.
                        ivTvStatus.startAnimation(slideBlink);
                        tvMessage.startAnimation(slideBlink);
                        return;
                    }
                    // Any other status, including a null value, leaves the views unchanged.
                    return;
                default:
                    SeriesEpisodes episodes = (SeriesEpisodes) this.arg1;
                    String cover = (String) this.arg2;
                    SeriesAndroidPlayerFragment fragment = (SeriesAndroidPlayerFragment) this.arg3;
                    SeriesHistory seriesHistory = (SeriesHistory) obj;
                    // seasonIndex is used directly as a position; there is no range check here.
                    List<Episode> list = episodes.seasons.get(seriesHistory.seasonIndex).episodes;
                    // A null episode list gives zero iterations. For a list of 3 with one null
                    // entry, only the other 2 get the cover.
                    for (int i = 0; i < (list != null ? list.size() : 0); i++) {
                        Episode episode = list != null ? list.get(i) : null;
                        if (episode != null) {
                            episode.key = cover;
                        }
                    }
                    // Each emission creates a new adapter, and it replaces the one stored in the
                    // fragment.
                    fragment.horizontalEpisodeAdapter = new HorizontalEpisodeAdapter();
                    FragmentSeriesAndroidPlayerBinding binding = fragment.binding;
                    // Throws NullPointerException if the fragment has no binding at this moment.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerView = binding.controls.episodeList;
                    HorizontalEpisodeAdapter horizontalEpisodeAdapter = fragment.horizontalEpisodeAdapter;
                    if (horizontalEpisodeAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("horizontalEpisodeAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(horizontalEpisodeAdapter);
                    BaseAdapter baseAdapter = fragment.horizontalEpisodeAdapter;
                    if (baseAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("horizontalEpisodeAdapter");
                        throw null;
                    }
                    // A null list throws here, after the new, empty adapter has already been
                    // attached.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                    baseAdapter.setItems(list);
                    SeriesVM seriesVM = fragment.seriesVMLazy.getValue();
                    // The JSON stored under xstreamAuth is read and decoded four times, once for
                    // each of URL, port, username and password.
                    String authJson = SharedPrefExtensionKt.getSharedPrefs(fragment.requireContext()).getString("xstreamAuth", "");
                    Json json = SharedPrefExtensionKt.getJson();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(authJson);
                    Auth auth = json.decodeFromString(Auth.Companion.serializer(), authJson);
                    ServerInfo serverInfo = auth.serverInfo;
                    // String.valueOf turns a missing value into the text "null". If serverInfo is
                    // absent, the URL is built with the host part "null".
                    String serverUrl = String.valueOf(serverInfo != null ? serverInfo.url : null);
                    String authJson2 = SharedPrefExtensionKt.getSharedPrefs(fragment.requireContext()).getString("xstreamAuth", "");
                    kotlin.jvm.internal.Intrinsics.checkNotNull(authJson2);
                    Auth auth2 = json.decodeFromString(Auth.Companion.serializer(), authJson2);
                    ServerInfo serverInfo2 = auth2.serverInfo;
                    String serverPort = String.valueOf(serverInfo2 != null ? serverInfo2.port : null);
                    String authJson3 = SharedPrefExtensionKt.getSharedPrefs(fragment.requireContext()).getString("xstreamAuth", "");
                    kotlin.jvm.internal.Intrinsics.checkNotNull(authJson3);
                    Auth auth3 = json.decodeFromString(Auth.Companion.serializer(), authJson3);
                    UserInfo userInfo = auth3.userInfo;
                    String username = String.valueOf(userInfo != null ? userInfo.username : null);
                    String authJson4 = SharedPrefExtensionKt.getSharedPrefs(fragment.requireContext()).getString("xstreamAuth", "");
                    kotlin.jvm.internal.Intrinsics.checkNotNull(authJson4);
                    Auth auth4 = json.decodeFromString(Auth.Companion.serializer(), authJson4);
                    UserInfo userInfo2 = auth4.userInfo;
                    String password = String.valueOf(userInfo2 != null ? userInfo2.password : null);
                    String episodeId = seriesHistory.episodeId;
                    // The container extension passed is always mkv, whatever the episode.
                    String url = SeriesVM.buildEpisodeUrl(serverUrl, serverPort, username, password, episodeId, "mkv");
                    // Throws NullPointerException if the player holds no MediaPlayer.
                    MediaPlayer mediaPlayer = fragment.getPlayer().mediaPlayer;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaPlayer);
                    mediaPlayer.setOnTimedTextListener(new TimedTextListener(fragment));
                    // setDataSource declares a checked IOException, which the catch below lets
                    // through unwrapped.
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new PreparedListener(fragment));
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Its RuntimeException return type only lets it be written
            // after throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The arguments must have the types expected by the branch for this kind, or onChanged fails
     * with ClassCastException on the first emission.
     */
    public LiveDataObserver(int kind, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    // Rethrows checked exceptions (such as the one of setDataSource) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With generics erased, the cast to T does nothing at run time, so the original throwable
        // object is the one thrown.
        throw (T) thrown;
    }
}
