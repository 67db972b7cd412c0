/*
 * javax.inject Provider that returns fields of the shared ProviderModule by kind: 0 gives its
 * eventBus and any other value its perfEventSource. The field is read on each get, so the result
 * reflects the module's current value. A null field fails the check instead of being returned.
 */
package providers;

import javax.inject.Provider;

import sources.ProviderSource;

import preconditions.Preconditions;

import events.EventBus;

import telemetry.PerfEvent;

public final class EventProvider implements Provider {
    public final int kind;
    public final ProviderModule module;

    public EventProvider(ProviderModule providerModule, int kind) {
        this.kind = kind;
        this.module = providerModule;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                EventBus eventBus = this.module.eventBus;
                Preconditions.checkNotNull(eventBus);
                return eventBus;
            // Any nonzero kind, such as 1, reaches this branch.
            default:
                ProviderModule providerModule = this.module;
                ProviderSource<PerfEvent> providerSource = providerModule.perfEventSource;
                Preconditions.checkNotNull(providerSource);
                return providerSource;
        }
    }
}
