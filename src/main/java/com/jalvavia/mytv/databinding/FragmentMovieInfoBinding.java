/*
 * Finds the one text view that shows the player type. It is looked up once and stays null if the
 * layout has no such id.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.TextView;

import com.mytv.dreamtv.R;

/** Binding of fragment_movie_info.xml. */
public final class FragmentMovieInfoBinding extends BindingBase {
    public final TextView tvPlayerType;

    public FragmentMovieInfoBinding(View root) {
        super(root);
        tvPlayerType = root.findViewById(R.id.tv_player_type);
    }
}
