package com.jalvavia.mytv.player;

import org.videolan.libvlc.MediaPlayer;

public final class ScrubListener implements com.google.android.exoplayer2.ui.d_2.a_2 {

    public final VlcMediaController owner;

    public ScrubListener(VlcMediaController owner) {
        this.owner = owner;
    }

    @Override
    public void p(long position) {
        owner.binding.timeBar.setPosition(position);
        owner.seekTo(position);
    }

    @Override
    public void w(long position) {
        MediaPlayer mediaPlayer = owner.player.player;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void z(long position, boolean canceled) {
        MediaPlayer mediaPlayer = owner.player.player;
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }
}
