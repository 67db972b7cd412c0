/*
 * Stand-in for Firebase Performance's DI module (Firebase is not served): what its providers read
 * from it, set by whoever builds it; nothing in this part does.
 */
package providers;

import core.SessionHolder;
import events.EventBus;
import model.ModelEvent;
import sources.ProviderSource;
import telemetry.PerfEvent;

public final class ProviderModule {
    public EventBus eventBus;
    public ProviderSource<PerfEvent> perfEventSource;
    public ProviderSource<ModelEvent> modelEventSource;
    public SessionHolder sessionHolder;
}
