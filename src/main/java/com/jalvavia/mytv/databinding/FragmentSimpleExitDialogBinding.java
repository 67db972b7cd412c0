/*
 * Finds the confirm dialog's title and its two buttons once. Nothing here sets the title text or
 * any click handler; the binding only holds the three views.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.TextView;

import com.mytv.dreamtv.R;

/** Binding of fragment_simple_exit_dialog.xml. */
public final class FragmentSimpleExitDialogBinding extends BindingBase {
    public final TextView tvTitle;
    public final View btnConfirm;
    public final View btnCancel;

    public FragmentSimpleExitDialogBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tv_title);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }
}
