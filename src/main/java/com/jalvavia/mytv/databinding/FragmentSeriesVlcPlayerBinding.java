/*
 * Gathers the VLC series screen's container and the VLCVideoLayout the video is drawn into. It
 * also wraps the included controls view in a nested binding. Everything is looked up once, at
 * construction.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import com.mytv.dreamtv.R;

import org.videolan.libvlc.util.VLCVideoLayout;

/** Binding of fragment_series_vlc_player.xml. */
public final class FragmentSeriesVlcPlayerBinding extends BindingBase {
    public final View playerContainer;
    public final VLCVideoLayout videoLayout;
    public final PlayerControlsBinding controls;

    public FragmentSeriesVlcPlayerBinding(View root) {
        super(root);
        playerContainer = root.findViewById(R.id.player_container);
        videoLayout = root.findViewById(R.id.video_layout);
        controls = new PlayerControlsBinding(root.findViewById(R.id.controls));
    }
}
