/*
 * Base activity for Hilt injection. It creates its ActivityComponentManager lazily, with
 * double-checked locking, the first time generatedComponent is called, and registers a
 * context-available listener during construction. It also wraps the default ViewModel factory with
 * Hilt's activity factory.
 */
package com.jalvavia.mytv;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Objects;

public abstract class BaseHiltActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed manager,
     * not a partly initialised one.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public boolean injected = false;

    public BaseHiltActivity() {
        // The listener is given this activity and runs when a context becomes available, which is
        // after construction.
        addOnContextAvailableListener(new BaseHiltActivityListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so that two threads that both saw null do not each
                // create a manager.
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        // Every caller gets the component from the single manager instance.
        return activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();

        if (getIntent() != null) {
            getIntent().getExtras();
        }
        // requireNonNull throws NullPointerException if the superclass returned no factory;
        // otherwise Hilt's factory wraps the default one.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                Objects.requireNonNull(defaultFactory));
    }
}
