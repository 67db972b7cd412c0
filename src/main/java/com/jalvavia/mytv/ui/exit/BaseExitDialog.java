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

/**
 * Exit dialog used by screens that navigate through four action ids. Subclasses supply the ids,
 * and this class wires the eight buttons of the dialog_exit layout.
 */
public abstract class BaseExitDialog extends BaseDialogFragment<DialogExitBinding> {
  /**
   * Set to 0 in the static block below.
   */
  public static final int DEFAULT_VALUE;
  /**
   * Emptied in clearCache, which runs on every onDestroyView.
   */
  public LinkedHashMap viewCache;
  public final FocusListener focusListener = new FocusListener(0, this);

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseExitDialog() {
    super(R.layout.dialog_exit);
    viewCache = new LinkedHashMap<>();
  }

  /**
   * Each listener class serves two buttons, chosen by its 0 or 1 argument. For example,
   * ActionClickListener 0 goes on tvClose and 1 goes on tvLive. Swapping the numbers swaps what
   * the two buttons do.
   */
  @Override
  public final void onViewCreatedExtra() {
    DialogExitBinding dialogExitBinding = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding);
    dialogExitBinding.tvClose.setOnClickListener(new ActionClickListener(this, 0));
    DialogExitBinding dialogExitBinding2 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding2);
    dialogExitBinding2.tvSeries.setOnClickListener(new ConfirmClickListener(this, 0));
    DialogExitBinding dialogExitBinding3 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding3);
    dialogExitBinding3.tvLogin.setOnClickListener(new ExitClickListener(this, 0));
    DialogExitBinding dialogExitBinding4 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding4);
    dialogExitBinding4.tvSettings.setOnClickListener(new OptionClickListener(this, 0));
    DialogExitBinding dialogExitBinding5 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding5);
    dialogExitBinding5.tvLive.setOnClickListener(new ActionClickListener(this, 1));
    DialogExitBinding dialogExitBinding6 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding6);
    dialogExitBinding6.tvBack.setOnClickListener(new ConfirmClickListener(this, 1));
    DialogExitBinding dialogExitBinding7 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding7);
    // Only tvMovie goes through ViewExtensions.setUp. It runs before tvMovie's click listener is
    // attached.
    ViewExtensionKt.setUp(dialogExitBinding7.tvMovie);
    DialogExitBinding dialogExitBinding8 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding8);
    dialogExitBinding8.tvMovie.setOnClickListener(new ExitClickListener(this, 1));
    DialogExitBinding dialogExitBinding9 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding9);
    dialogExitBinding9.tvExit.setOnClickListener(new OptionClickListener(this, 1));
    DialogExitBinding dialogExitBinding10 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding10);
    // One FocusListener instance is shared by all eight buttons. Any per-button behaviour has to
    // come from the view it is handed.
    dialogExitBinding10.tvSeries.setOnFocusChangeListener(this.focusListener);
    DialogExitBinding dialogExitBinding11 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding11);
    dialogExitBinding11.tvLogin.setOnFocusChangeListener(this.focusListener);
    DialogExitBinding dialogExitBinding12 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding12);
    dialogExitBinding12.tvSettings.setOnFocusChangeListener(this.focusListener);
    DialogExitBinding dialogExitBinding13 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding13);
    dialogExitBinding13.tvExit.setOnFocusChangeListener(this.focusListener);
    DialogExitBinding dialogExitBinding14 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding14);
    dialogExitBinding14.tvBack.setOnFocusChangeListener(this.focusListener);
    DialogExitBinding dialogExitBinding15 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding15);
    dialogExitBinding15.tvLive.setOnFocusChangeListener(this.focusListener);
    DialogExitBinding dialogExitBinding16 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding16);
    dialogExitBinding16.tvMovie.setOnFocusChangeListener(this.focusListener);
    DialogExitBinding dialogExitBinding17 = (DialogExitBinding) this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogExitBinding17);
    dialogExitBinding17.tvClose.setOnFocusChangeListener(this.focusListener);
  }

  /**
   * Navigation action ids for the destinations this dialog can open. Subclasses return resource
   * ids.
   */
  public abstract int getAppSettingsActionId();

  public abstract int getLoginActionId();

  public abstract int getMovieActionId();

  public abstract int getSeriesActionId();

  /**
   * Key presses are ignored. The method is final, so subclasses cannot add key handling.
   */
  @Override
  public final void onKeyDown(int keyCode, KeyEvent keyEvent) {
  }

  /** Follows one of the action ids from the TV screen and closes the menu. */
  public final void navigate(int actionId) {
    NavHostFragment.findNavController(this).navigate(actionId);
    dismiss();
  }

  /**
   * The cache is emptied only after the superclass has finished tearing down the view.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCache();
  }

  @Override
  public void clearCache() {
    viewCache.clear();
  }
}
