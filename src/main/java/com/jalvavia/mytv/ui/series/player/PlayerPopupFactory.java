/*
 * Builds the track popup for a fragment: a themed Dialog whose content is the dialog_vlc_track
 * binding, returned together with it as a PlayerPopupDialog for the caller to fill and show.
 */
package com.jalvavia.mytv.ui.series.player;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mytv.dreamtv.R;
import com.jalvavia.mytv.databinding.DialogVlcTrackBinding;

public final class PlayerPopupFactory {
    public static final PlayerPopupDialog createPlayerPopup(Fragment fragment) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Dialog dialog = new Dialog(fragment.requireContext(), R.style.DialogTheme);
        LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
        // Inflated with no parent and not attached, because setContentView below adds the root to
        // the dialog.
        DialogVlcTrackBinding dialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_vlc_track, null, false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window can be null, so the animation is applied only when one exists.
            window.setWindowAnimations(R.style.DialogAnimation);
        }
        dialog.setContentView(dialogBinding.getRoot());
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // The keyboard stays hidden when the dialog opens.
            window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        return new PlayerPopupDialog(dialogBinding, dialog);
    }
}
