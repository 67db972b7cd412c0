package track;

import android.content.Context;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** Lists tracks by name in a track dialog. */
public final class TrackAdapter extends ArrayAdapter<TrackItem> {
    public TrackAdapter(Context context, ArrayList<TrackItem> tracks) {
        super(context, android.R.layout.simple_list_item_1, tracks);
    }
}
