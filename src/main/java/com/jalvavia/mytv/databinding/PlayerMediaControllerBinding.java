/*
 * Exposes the MediaPlayer controller layout by position, firstButton to tenthButton, and adds
 * named aliases for the audio and subtitle buttons. Everything is looked up once, and nothing is
 * wired here.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mytv.dreamtv.R;

/** Binding of player_media_controller.xml, the Android MediaPlayer controller. */
public final class PlayerMediaControllerBinding extends BindingBase {
    public final View controllerLayout;
    public final View firstButton;
    public final View secondButton;
    public final MaterialButton playButton;
    public final View fourthButton;
    public final View fifthButton;
    public final View sixthButton;
    public final View seventhButton;
    public final View eighthButton;
    public final View ninthButton;
    public final View tenthButton;
    public final View audioButton;
    public final View subtitleButton;
    public final SeekBar seekBar;
    public final TextView positionText;
    public final TextView durationText;
    public final AppCompatTextView infoText;
    public final RecyclerView episodeList;

    public PlayerMediaControllerBinding(View root) {
        super(root);
        controllerLayout = root.findViewById(R.id.controls_layout);
        firstButton = root.findViewById(R.id.previous_button);
        secondButton = root.findViewById(R.id.rewind_button);
        playButton = root.findViewById(R.id.play_button);
        fourthButton = root.findViewById(R.id.forward_button);
        fifthButton = root.findViewById(R.id.next_button);
        sixthButton = root.findViewById(R.id.stop_button);
        seventhButton = root.findViewById(R.id.audios);
        eighthButton = root.findViewById(R.id.subtitles);
        ninthButton = root.findViewById(R.id.sizes);
        tenthButton = root.findViewById(R.id.info);
        // audioButton and subtitleButton alias seventhButton and eighthButton. They must be
        // assigned after those lookups, because Java rejects reading a final field before it is
        // assigned.
        audioButton = seventhButton;
        subtitleButton = eighthButton;
        // Progress here is shown by a plain SeekBar, not the DefaultTimeBar that the other
        // controls bindings use, so code shared across players cannot treat the two as one type.
        seekBar = root.findViewById(R.id.seek_bar);
        positionText = root.findViewById(R.id.position_text);
        durationText = root.findViewById(R.id.duration_text);
        infoText = root.findViewById(R.id.info_text);
        episodeList = root.findViewById(R.id.episode_list);
    }
}
