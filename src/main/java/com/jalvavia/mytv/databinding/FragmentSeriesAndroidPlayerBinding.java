/*
 * Gathers the Android MediaPlayer series screen's video surface, subtitle text and loading view,
 * plus its nested controller. All of them are found once, at construction.
 */
package com.jalvavia.mytv.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.mytv.dreamtv.R;

/** Binding of fragment_series_android_player.xml, with its variable subtitle shown over the video. */
public final class FragmentSeriesAndroidPlayerBinding extends BindingBase {
    public final SurfaceView surfaceView;
    public final TextView subtitleText;
    public final View loadingView;
    public final PlayerMediaControllerBinding controls;
    private String subtitle;

    public FragmentSeriesAndroidPlayerBinding(View root) {
        super(root);
        surfaceView = root.findViewById(R.id.surface_view);
        subtitleText = root.findViewById(R.id.subtitle_text);
        loadingView = root.findViewById(R.id.loading_view);
        // The controls are a nested binding rooted at the included view, so their ids are searched
        // only below that view.
        controls = new PlayerMediaControllerBinding(root.findViewById(R.id.controls));
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Keeps the value for getSubtitle and writes it straight to the text view; passing null clears
     * the text.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        subtitleText.setText(subtitle);
    }
}
