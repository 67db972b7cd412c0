/*
 * Hilt base for LoadingFragment, with the layout id supplied by the subclass. It wraps the host
 * context in a FragmentContextWrapper once and lazily builds the FragmentComponentManager with
 * double-checked locking. On first attach it hands the fragment to onLoadingReady of the generated
 * component, cast to LoadingListener. getContext returns the wrapper, the inflater is cloned with
 * a Hilt wrapper, and ViewModels use Hilt's fragment factory. A component that is not a
 * LoadingListener, or an instance that is not a LoadingFragment, makes the casts throw
 * ClassCastException.
 */
package com.jalvavia.mytv.ui.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_LoadingFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
  public boolean disableGetContextFix;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_LoadingFragment(int layoutId) {
    super(layoutId);
  }

  /**
   * The wrapper is built once. disableGetContextFix is captured at the same moment from the same
   * context.
   */
  public final void initContextWrapper() {
    if (this.componentContextWrapper == null) {
      // super.getContext is used because this class's getContext would call back into this method.
      Context context = super.getContext();
      this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContextWrapper;
    // Fails with IllegalStateException if a retained fragment is reattached to an activity other
    // than the one its wrapper was built from.
    dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      // Marked before the callback, so whichever onAttach overload runs first calls onLoadingReady
      // and any later attach skips it.
      this.injected = true;
      ((LoadingListener) generatedComponent()).onLoadingReady((LoadingFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((LoadingListener) generatedComponent()).onLoadingReady((LoadingFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default factory obtained from super.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null once detached unless the get-context fix is disabled, in which case the earlier
    // wrapper keeps being returned.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return this.componentContextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }
}
