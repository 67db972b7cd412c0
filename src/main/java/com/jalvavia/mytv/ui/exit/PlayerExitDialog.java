/*
 * Confirmation dialog on the fragment_simple_exit_dialog layout. It sets its title to the
 * exit_player string and hands the confirm button to a ButtonClickListener and the cancel button
 * to a ControlClickListener. viewCache is emptied each time the view is destroyed.
 */
package com.jalvavia.mytv.ui.exit;

import com.mytv.dreamtv.R;
import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.mytv.databinding.FragmentSimpleExitDialogBinding;

import java.util.LinkedHashMap;

import handlers.ButtonClickListener;

import listeners.ControlClickListener;

public final class PlayerExitDialog extends BaseDialogFragment<FragmentSimpleExitDialogBinding> {
  public static final int DEFAULT_VALUE;
  public BaseDialogFragment<?> playerFragment;
  public LinkedHashMap viewCache;

  static {
    DEFAULT_VALUE = 0;
  }

  public PlayerExitDialog() {
    super(R.layout.fragment_simple_exit_dialog);
    viewCache = new LinkedHashMap<>();
  }

  @Override
  public final void onViewCreatedExtra() {
    FragmentSimpleExitDialogBinding fragmentSimpleExitDialogBinding = this.binding;
    // Throws NullPointerException if the binding has not been set before this hook runs.
    kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentSimpleExitDialogBinding);
    fragmentSimpleExitDialogBinding.tvTitle.setText(getString(R.string.exit_player));
    // Both listeners receive this dialog, with codes 3 and 0.
    fragmentSimpleExitDialogBinding.btnConfirm.setOnClickListener(new ButtonClickListener(3, this));
    fragmentSimpleExitDialogBinding.btnCancel.setOnClickListener(new ControlClickListener(0, this));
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
