/*
 * Runs once the Android MediaPlayer has prepared the stream. It starts playback, hides the loading
 * view, records each track with its position, splits the tracks into audio and subtitle lists, and
 * only then wires the audio and subtitle buttons that use those lists.
 */
package com.jalvavia.mytv.ui.series.player;

import android.media.MediaPlayer;


import com.jalvavia.extension.ViewExtensionKt;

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
        mediaPlayer.start();
        ViewExtensionKt.hide(fragment.binding.loadingView);
        int index = 0;
        for (Object obj : kotlin.collections.ArraysKt.asList(mediaPlayer.getTrackInfo())) {
            int next = index + 1;
            // index turns negative only after int overflow; throwIndexOverflow then throws rather
            // than store a wrong position.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The position is the track's index in getTrackInfo, for example 0, 1 and 2 for three
            // tracks.
            fragment.tracks.add(new TrackItem(index, (MediaPlayer.TrackInfo) obj));
            index = next;
        }
        fragment.audioTracks = TrackUtils.filterByType(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, fragment.tracks);
        fragment.subtitleTracks = TrackUtils.filterByType(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, fragment.tracks);
        fragment.binding.controls.audioButton.setOnClickListener(new ButtonClickListener(9, fragment));
        fragment.binding.controls.subtitleButton.setOnClickListener(new ControlClickListener(6, fragment));
    }
}
