/*
 * Wraps a libVLC MediaPlayer behind the PlayerEngine interface. attachPlayer creates the player
 * lazily from the injected factory and binds it to videoLayout, which must be assigned beforehand.
 * Until a player exists, seeking does nothing and the position and duration getters return null.
 * release tears down the player, its media and the shared LibVLC, then clears player so that a
 * later attachPlayer asks the factory again.
 */
package app.player;

import com.jalvavia.player.PlayerEngine;

import javax.inject.Provider;

import logging.Logger;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCObject;
import org.videolan.libvlc.util.VLCVideoLayout;

import preconditions.Preconditions;

public final class SmartVlcPlayer implements PlayerEngine {
    public final LibVLC libVlc;
    public MediaPlayer player;
    public final Provider<MediaPlayer> playerFactory;
    public VLCVideoLayout videoLayout;

    public SmartVlcPlayer(Provider<MediaPlayer> playerFactory, LibVLC libVlc) {
        Preconditions.checkNotNullParam("playerFactory", playerFactory);
        this.playerFactory = playerFactory;
        this.libVlc = libVlc;
    }

    @Override
    public final void onCreate() {
    }

    /**
     * A null position, or no attached player, leaves playback unchanged.
     */
    public final void seekTo(Long position) {
        MediaPlayer mediaPlayer;
        if (position != null) {
            MediaPlayer player = this.player;
            if (player != null) {
                mediaPlayer = player;
            } else {
                return;
            }
            // libVLC times are in milliseconds, so position is taken as milliseconds.
            mediaPlayer.setTime(position.longValue());
        }
    }

    @Override
    public final Long getCurrentPosition() {
        MediaPlayer player = this.player;
        if (player != null) {
            return Long.valueOf(player.getTime());
        }
        return null;
    }

    @Override
    public final Long getDuration() {
        MediaPlayer player = this.player;
        if (player != null) {
            return Long.valueOf(player.getLength());
        }
        return null;
    }

    @Override
    public final void release() {
        // Playback is stopped before the media and then the player are released; libVlc is
        // released even when no player was ever attached.
        MediaPlayer player = this.player;
        if (player != null) {
            player.stop();
        }
        if (player != null) {
            IVLCObject media = player.getMedia();
            if (media != null) {
                media.release();
            }
        }
        if (player != null) {
            player.release();
        }
        this.libVlc.release();
        this.player = null;
    }

    @Override
    public final void attachPlayer() {
        // A player is only created when none exists; a repeated call just logs at debug level.
        if (this.player == null) {
            MediaPlayer mediaPlayer = this.playerFactory.get();
            this.player = mediaPlayer;
            if (mediaPlayer != null) {
                VLCVideoLayout videoLayout = this.videoLayout;
                // videoLayout must be set before attachPlayer runs, or this check fails.
                Preconditions.checkNotNull(videoLayout);
                mediaPlayer.attachViews(videoLayout, null, false, false);
                return;
            }
            return;
        }
        if (Logger.treeCount() > 0) {
            Logger.debug("VLC player is not null", null);
        }
    }

    @Override
    public final void onStop() {
    }
}
