package com.jalvavia.mytv.ui.series.player;

import android.media.MediaPlayer;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.extension.ViewExtensionKt;
import com.jalvavia.mytv.databinding.FragmentSeriesAndroidPlayerBinding;

import handlers.ButtonClickListener;
import listeners.ControlClickListener;
import track.TrackItem;
import trackutil.TrackUtils;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final SeriesAndroidPlayerFragment fragment;

    public PreparedListener(SeriesAndroidPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SeriesAndroidPlayerFragment seriesAndroidPlayerFragment = this.fragment;
        mediaPlayer.start();
        ViewDataBinding binding = seriesAndroidPlayerFragment.binding;
        ViewExtensionKt.hide(((FragmentSeriesAndroidPlayerBinding) binding).loadingView);
        // Tracks are numbered in iteration order, starting at 0.
        int index = 0;
        for (Object obj : kotlin.collections.ArraysKt.asList(mediaPlayer.getTrackInfo())) {
            int next = index + 1;
            // index only grows from 0, so this branch is reached only if the count overflows int.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Appends to the existing track list; nothing here clears it first.
            seriesAndroidPlayerFragment.tracks.add(new TrackItem(index, (MediaPlayer.TrackInfo) obj));
            index = next;
        }
        // track type 2 is audio, 3 is timed text
        seriesAndroidPlayerFragment.getTrackUtils();
        seriesAndroidPlayerFragment.audioTracks = kotlin.jvm.internal.TypeIntrinsics.asMutableList(TrackUtils.filterByType(2, seriesAndroidPlayerFragment.tracks));
        seriesAndroidPlayerFragment.getTrackUtils();
        seriesAndroidPlayerFragment.subtitleTracks = kotlin.jvm.internal.TypeIntrinsics.asMutableList(TrackUtils.filterByType(3, seriesAndroidPlayerFragment.tracks));
        ViewDataBinding binding2 = seriesAndroidPlayerFragment.binding;
        ((FragmentSeriesAndroidPlayerBinding) binding2).controls.audioButton.setOnClickListener(new ButtonClickListener(9, seriesAndroidPlayerFragment));
        ViewDataBinding binding3 = seriesAndroidPlayerFragment.binding;
        ((FragmentSeriesAndroidPlayerBinding) binding3).controls.subtitleButton.setOnClickListener(new ControlClickListener(6, seriesAndroidPlayerFragment));
    }
}
