/*
 * javax.inject Provider that returns the ProviderModule's modelEventSource, read fresh on each
 * get.
 */
package providers;

import model.ModelEvent;

import javax.inject.Provider;

import sources.ProviderSource;

import preconditions.Preconditions;

public final class ModelEventSourceProvider implements Provider {
    public final ProviderModule module;

    public ModelEventSourceProvider(ProviderModule providerModule) {
        this.module = providerModule;
    }

    @Override
    public final Object get() {
        ProviderSource<ModelEvent> providerSource = this.module.modelEventSource;
        // A null modelEventSource makes this check fail instead of returning null.
        Preconditions.checkNotNull(providerSource);
        return providerSource;
    }
}
