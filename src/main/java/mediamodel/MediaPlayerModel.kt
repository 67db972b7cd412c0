package mediamodel

import android.media.MediaPlayer

/** The Android series player's MediaPlayer, with where playback stands in ms. */
class MediaPlayerModel {
    @JvmField var mediaPlayer: MediaPlayer? = MediaPlayer()

    fun getCurrentPosition(): Long = (mediaPlayer?.currentPosition ?: 0).toLong()

    fun getDuration(): Long = (mediaPlayer?.duration ?: 0).toLong()

    fun seekTo(position: Long?) {
        if (position != null) mediaPlayer?.seekTo(position.toInt())
    }
}
