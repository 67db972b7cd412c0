/*
 * Gathers the ExoPlayer series screen's player view and wraps the included controls view in its
 * own binding, whose ids are then searched only below that view.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.mytv.dreamtv.R;

/** Binding of fragment_series_player.xml, the ExoPlayer series player. */
public final class FragmentSeriesPlayerBinding extends BindingBase {
    public final StyledPlayerView playerView;
    public final PlayerExoControllerBinding controls;

    public FragmentSeriesPlayerBinding(View root) {
        super(root);
        playerView = root.findViewById(R.id.player_view);
        controls = new PlayerExoControllerBinding(root.findViewById(R.id.controls));
    }
}
