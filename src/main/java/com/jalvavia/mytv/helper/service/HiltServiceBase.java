/*
 * Lazily builds the Hilt component for the service and injects it once, before the platform
 * onCreate runs.
 */
package com.jalvavia.mytv.helper.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;


public abstract class HiltServiceBase extends android.app.Service implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to a single pass. The instance must be a HelperService,
        // because it is cast to one.
        if (!injected) {
            injected = true;
            final var injector = (HelperServiceInjector) generatedComponent();
            HelperService service = (HelperService) this;
            injector.injectHelperService(service);
        }
        super.onCreate();
    }
}
