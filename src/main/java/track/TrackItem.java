package track;

import android.media.MediaPlayer;

/** One audio, subtitle or video track a player offers: its id and the name the list shows. */
public final class TrackItem {
    public final int id;
    public final String name;
    /** MediaPlayer's track type, 0 (unknown) for the other players. */
    public final int type;

    public TrackItem(int id, String name) {
        this.id = id;
        this.name = name;
        this.type = 0;
    }

    /** A MediaPlayer track, by its index among the player's tracks. */
    public TrackItem(int index, MediaPlayer.TrackInfo info) {
        this.id = index;
        this.name = info.getLanguage();
        this.type = info.getTrackType();
    }

    @Override
    public String toString() {
        return name;
    }
}
