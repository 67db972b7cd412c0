/*
 * Lazily builds a Hilt ServiceComponentManager for the service and injects the service's fields
 * from it once in onCreate, before the Android Service setup runs.
 */
package com.jalvavia.mytv.service.formula;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class BaseInjectedService extends Service implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public final Object lock = new Object();
    public volatile ServiceComponentManager component;
    public boolean injected;

    public BaseInjectedService() {
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // manager exists.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The cast requires the running instance to be a MyService; the flag keeps a repeated
        // onCreate from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjector) generatedComponent()).injectService((MyService) this);
        }
        super.onCreate();
    }
}
