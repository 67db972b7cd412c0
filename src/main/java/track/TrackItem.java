package track;

/** One audio, subtitle or video track a player offers: its id and the name the list shows. */
public final class TrackItem {
    public final int id;
    public final String name;

    public TrackItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
