/*
 * Finds the track dialog's title and its list once, at construction. Nothing here fills the list
 * or sets the title; the binding only holds the two views.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mytv.dreamtv.R;

/** Binding of dialog_vlc_track.xml, the track dialog. */
public final class DialogVlcTrackBinding extends BindingBase {
    public final TextView title;
    public final ListView listView;

    public DialogVlcTrackBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        listView = root.findViewById(R.id.list_view);
    }
}
