/*
 * Builds an ExoPlayer for a context and mirrors its playback state into State through a listener
 * added at construction.
 */
package exomodel

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/** The series screen's ExoPlayer, with where playback stands and its last playback state. */
class ExoPlayerModel(context: Context) {
    class State {
        @JvmField var playbackState = Player.STATE_IDLE
    }

    @JvmField var player: ExoPlayer? = ExoPlayer.Builder(context).build()
    @JvmField val state = State()

    init {
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Updated on each state change, so this holds the latest of idle, buffering, ready
                // or ended.
                state.playbackState = playbackState
            }
        })
    }

    /**
     * Both getters return null when player has been set to null.
     */
    fun getCurrentPosition(): Long? = player?.currentPosition

    fun getDuration(): Long? = player?.duration

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }
}
