/*
 * Value holder that pairs the inflated track-dialog binding with the Dialog that shows it.
 * Equality, hashing and text are all built from both fields.
 */
package com.jalvavia.mytv.ui.series.player;

import android.app.Dialog;

import com.jalvavia.mytv.databinding.DialogVlcTrackBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPopupDialog {
    public final DialogVlcTrackBinding binding;
    public final Dialog dialog;

    public PlayerPopupDialog(DialogVlcTrackBinding binding, Dialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerPopupDialog)) {
            return false;
        }
        PlayerPopupDialog playerPopupDialog = (PlayerPopupDialog) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.binding, playerPopupDialog.binding)) {
            return false;
        }
        return Intrinsics.areEqual(this.dialog, playerPopupDialog.dialog);
    }

    @Override
    public final int hashCode() {
        // With a binding hash of 2 and a dialog hash of 5, the result is 5 + 2 * 31 = 67. A null
        // field throws NullPointerException here.
        return this.dialog.hashCode() + (this.binding.hashCode() * 31);
    }

    @Override
    public final String toString() {
        DialogVlcTrackBinding dialogBinding = this.binding;
        Dialog dialog = this.dialog;
        StringBuilder sb = new StringBuilder("PlayerPopupDialog(binding=");
        sb.append(dialogBinding);
        sb.append(", dialog=");
        sb.append(dialog);
        sb.append(")");
        return sb.toString();
    }
}
