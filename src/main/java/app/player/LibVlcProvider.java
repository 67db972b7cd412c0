package app.player;

import di.Provider;

public final class LibVlcProvider implements Provider {
    @Override // di.Provider
    public final Object get() {
        // Throwing null raises NullPointerException, so get never returns a value.
        throw null;
    }
}
