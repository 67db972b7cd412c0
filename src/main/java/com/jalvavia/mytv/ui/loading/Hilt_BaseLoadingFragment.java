/*
 * Hilt base for BaseLoadingFragment on the fragment_loading layout. On first attach it builds a
 * Hilt FragmentContextWrapper, lazily creates the FragmentComponentManager, and injects the
 * fragment through the generated component cast to LoadingInjector. getContext then returns that
 * same wrapper, the layout inflater is cloned with a Hilt wrapper, and the default ViewModel
 * factory is routed through Hilt. The instance must be a BaseLoadingFragment and the component
 * must implement LoadingInjector, or the casts in onAttach throw ClassCastException.
 */
package com.jalvavia.mytv.ui.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.mytv.dreamtv.R;
import com.jalvavia.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BaseLoadingFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
  public boolean disableGetContextFix;
  /**
   * Declared volatile so that the double-checked creation in generatedComponent publishes a fully
   * built manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_BaseLoadingFragment() {
    super(R.layout.fragment_loading);
  }

  /**
   * The wrapper is built once. disableGetContextFix is captured at the same moment from the same
   * context.
   */
  public final void initContextWrapper() {
    if (this.componentContextWrapper == null) {
      // super.getContext is read here rather than this class's getContext, because that override
      // calls back into this method.
      Context context = super.getContext();
      this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContextWrapper;
    // A second attach is allowed only with the activity the wrapper was built from; any other
    // activity fails checkState with IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      // The flag is set before injecting, so a later attach through either overload does not
      // inject a second time.
      this.injected = true;
      LoadingInjector entryPoint = (LoadingInjector) generatedComponent();
      BaseLoadingFragment fragment = (BaseLoadingFragment) this;
      entryPoint.inject(fragment);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      LoadingInjector entryPoint = (LoadingInjector) generatedComponent();
      BaseLoadingFragment fragment = (BaseLoadingFragment) this;
      entryPoint.inject(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Worked case: after detach, super.getContext is null, so with the flag false this returns
    // null, and with it true it still returns the wrapper built earlier.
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
