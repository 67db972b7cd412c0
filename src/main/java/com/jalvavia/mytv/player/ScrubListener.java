/*
 * Pauses the VLC player when the user starts dragging the owner's time bar, seeks and moves the
 * bar on every drag step, and resumes playback when the drag ends, even when the drag was
 * canceled.
 */
package com.jalvavia.mytv.player;

import org.videolan.libvlc.MediaPlayer;

public final class ScrubListener implements com.google.android.exoplayer2.ui.TimeBar.OnScrubListener {

    public final VlcMediaController owner;

    public ScrubListener(VlcMediaController owner) {
        this.owner = owner;
    }

    @Override
    public void onScrubMove(com.google.android.exoplayer2.ui.TimeBar timeBar, long position) {
        owner.binding.timeBar.setPosition(position);
        owner.seekTo(position);
    }

    @Override
    public void onScrubStart(com.google.android.exoplayer2.ui.TimeBar timeBar, long position) {
        // A null libvlc player means nothing is loaded, so the start and the stop of a drag then
        // do nothing.
        MediaPlayer mediaPlayer = owner.player.player;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onScrubStop(com.google.android.exoplayer2.ui.TimeBar timeBar, long position, boolean canceled) {
        MediaPlayer mediaPlayer = owner.player.player;
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }
}
