/*
 * App exit confirmation on the same fragment_simple_exit_dialog layout as PlayerExitDialog, but
 * its title is left as the layout supplies it. Confirm finishes the host activity, and viewCache
 * is emptied when the view is destroyed.
 */
package com.jalvavia.mytv.ui.exit;

import com.mytv.dreamtv.R;
import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.mytv.databinding.FragmentSimpleExitDialogBinding;

import java.util.LinkedHashMap;

import callbacks.SeekClickListener;


public final class SimpleExitDialog extends BaseDialogFragment<FragmentSimpleExitDialogBinding> {
  public static final int DEFAULT_VALUE;
  public LinkedHashMap viewCache;

  static {
    DEFAULT_VALUE = 0;
  }

  public SimpleExitDialog() {
    super(R.layout.fragment_simple_exit_dialog);
    viewCache = new LinkedHashMap<>();
  }

  @Override
  public final void onViewCreatedExtra() {
    FragmentSimpleExitDialogBinding fragmentSimpleExitDialogBinding = this.binding;
    // Throws NullPointerException if the binding is not yet set; requireActivity in the confirm
    // lambda throws IllegalStateException if a click arrives after the dialog is detached.
    kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentSimpleExitDialogBinding);
    // Confirm leaves the app; cancel closes the dialog.
    fragmentSimpleExitDialogBinding.btnConfirm.setOnClickListener(v -> requireActivity().finish());
    // SeekClickListener is given code 1 and this dialog.
    fragmentSimpleExitDialogBinding.btnCancel.setOnClickListener(new SeekClickListener(1, this));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    clearCache();
  }

  @Override
  public final void clearCache() {
    viewCache.clear();
  }
}
