package trackutil

import track.TrackItem

/** Picks a player's tracks of one kind (MediaPlayer's track types: 2 audio, 3 timed text). */
object TrackUtils {
    @JvmStatic
    fun filterByType(type: Int, tracks: List<TrackItem>): List<TrackItem> = tracks.filter { it.type == type }
}
