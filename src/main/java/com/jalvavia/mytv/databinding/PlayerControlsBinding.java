/*
 * Gathers the VLC player's controls and wires two of them, play/pause and rewind, to a
 * VlcMediaController once one is set. The other buttons are only found and exposed. Some field
 * names differ from the ids they are found by.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.player.VlcMediaController;
import com.mytv.dreamtv.R;

/** Binding of player_controls.xml, the VLC player's controls. */
public final class PlayerControlsBinding extends BindingBase {
    public final View controlsLayout;
    public final View rewindButton;
    public final MaterialButton playPauseButton;
    public final View forwardButton;
    public final View nextButton;
    public final View audioButton;
    public final View subtitlesButton;
    public final View aspectRatioButton;
    public final View settingsButton;
    public final View backButton;
    public final View infoButton;
    public final DefaultTimeBar timeBar;
    public final TextView positionText;
    public final TextView durationText;
    public final AppCompatTextView infoText;
    public final RecyclerView episodeList;
    /**
     * Public and not final. The click handlers below capture the controller passed to
     * setController, not this field, so assigning a new value to this field does not redirect
     * them.
     */
    public VlcMediaController controller;

    public PlayerControlsBinding(View root) {
        super(root);
        controlsLayout = root.findViewById(R.id.controls_layout);
        rewindButton = root.findViewById(R.id.rewind_button);
        // The generic findViewById casts at this assignment, so a play_button that is not a
        // MaterialButton throws ClassCastException here.
        playPauseButton = root.findViewById(R.id.play_button);
        forwardButton = root.findViewById(R.id.forward_button);
        nextButton = root.findViewById(R.id.next_button);
        audioButton = root.findViewById(R.id.audios);
        subtitlesButton = root.findViewById(R.id.subtitles);
        aspectRatioButton = root.findViewById(R.id.sizes);
        // settingsButton is the view with id stop_button, and backButton on the next line is the
        // view with id previous_button.
        settingsButton = root.findViewById(R.id.stop_button);
        backButton = root.findViewById(R.id.previous_button);
        infoButton = root.findViewById(R.id.info);
        timeBar = root.findViewById(R.id.time_bar);
        positionText = root.findViewById(R.id.position_text);
        durationText = root.findViewById(R.id.duration_text);
        infoText = root.findViewById(R.id.info_text);
        episodeList = root.findViewById(R.id.episode_list);
    }

    /** The layout's variable: play/pause and rewind run through it. */
    public void setController(VlcMediaController controller) {
        this.controller = controller;
        // Each call replaces any listeners set earlier. A press toggles playback first and then
        // refreshes the icon, so the icon shows the new state.
        playPauseButton.setOnClickListener(v -> {
            controller.togglePlayPause();
            controller.updatePlayPauseIcon();
        });
        rewindButton.setOnClickListener(v -> controller.rewind());
    }
}
