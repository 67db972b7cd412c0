/*
 * Base for the exit menu dialog on the dialog_exit layout. Once the view exists, it gives eight
 * text views a click listener each and one shared focus listener. navigate(actionId) moves the
 * host NavController and then closes the dialog. Subclasses supply four action ids through the
 * abstract getters. Whenever the view is destroyed, viewCache is emptied through clearCache, and
 * onKeyDown does nothing with the key events it receives.
 */
package com.jalvavia.mytv.ui.exit;

import android.view.KeyEvent;

import androidx.navigation.fragment.NavHostFragment;

import com.mytv.dreamtv.R;
import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.extension.ViewExtensionKt;
import com.jalvavia.mytv.databinding.DialogExitBinding;

import java.util.LinkedHashMap;

import listeners.ActionClickListener;
import listeners.ConfirmClickListener;
import listeners.ExitClickListener;
import listeners.FocusListener;
import listeners.OptionClickListener;

public abstract class BaseExitDialog extends BaseDialogFragment<DialogExitBinding> {
  public static final int DEFAULT_VALUE;
  public LinkedHashMap viewCache;
  /**
   * A single FocusListener instance, built with code 0 and this dialog, is shared by all eight
   * views wired below.
   */
  public final FocusListener focusListener = new FocusListener(0, this);

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseExitDialog() {
    super(R.layout.dialog_exit);
    viewCache = new LinkedHashMap<>();
  }

  @Override
  public final void onViewCreatedExtra() {
    // The binding is read and null-checked once; Intrinsics.checkNotNull throws
    // NullPointerException if it has not been set yet.
    DialogExitBinding dialogExitBinding = this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding);
    // Four listener classes serve the eight views, and each class is built twice, once with 0 and
    // once with 1 as its second argument.
    dialogExitBinding.tvClose.setOnClickListener(new ActionClickListener(this, 0));
    dialogExitBinding.tvSeries.setOnClickListener(new ConfirmClickListener(this, 0));
    dialogExitBinding.tvLogin.setOnClickListener(new ExitClickListener(this, 0));
    dialogExitBinding.tvSettings.setOnClickListener(new OptionClickListener(this, 0));
    dialogExitBinding.tvLive.setOnClickListener(new ActionClickListener(this, 1));
    dialogExitBinding.tvBack.setOnClickListener(new ConfirmClickListener(this, 1));
    // Only tvMovie goes through ViewExtensionKt.setUp. It runs before tvMovie's click listener is
    // attached.
    ViewExtensionKt.setUp(dialogExitBinding.tvMovie);
    dialogExitBinding.tvMovie.setOnClickListener(new ExitClickListener(this, 1));
    dialogExitBinding.tvExit.setOnClickListener(new OptionClickListener(this, 1));
    dialogExitBinding.tvSeries.setOnFocusChangeListener(this.focusListener);
    dialogExitBinding.tvLogin.setOnFocusChangeListener(this.focusListener);
    dialogExitBinding.tvSettings.setOnFocusChangeListener(this.focusListener);
    dialogExitBinding.tvExit.setOnFocusChangeListener(this.focusListener);
    dialogExitBinding.tvBack.setOnFocusChangeListener(this.focusListener);
    dialogExitBinding.tvLive.setOnFocusChangeListener(this.focusListener);
    dialogExitBinding.tvMovie.setOnFocusChangeListener(this.focusListener);
    dialogExitBinding.tvClose.setOnFocusChangeListener(this.focusListener);
  }

  public abstract int getAppSettingsActionId();

  public abstract int getLoginActionId();

  public abstract int getMovieActionId();

  public abstract int getSeriesActionId();

  @Override
  public final void onKeyDown(int keyCode, KeyEvent keyEvent) {
  }

  /** Follows one of the action ids from the TV screen and closes the menu. */
  public final void navigate(int actionId) {
    // findNavController throws IllegalStateException if this fragment has no NavController, and
    // dismiss runs only after navigate returns, so a navigation that throws leaves the dialog
    // open.
    NavHostFragment.findNavController(this).navigate(actionId);
    dismiss();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // clearCache is virtual, so a subclass override runs here in place of this one.
    clearCache();
  }

  @Override
  public void clearCache() {
    viewCache.clear();
  }
}
