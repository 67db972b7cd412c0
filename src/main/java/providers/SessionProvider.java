/*
 * javax.inject Provider that chooses its result by kind. A kind of 0 returns the module's
 * sessionHolder field, and any other value returns the Firebase Performance SessionManager
 * singleton. Both results pass a null check before return.
 */
package providers;

import com.google.firebase.perf.session.SessionManager;

import core.SessionHolder;

import javax.inject.Provider;

import preconditions.Preconditions;

public final class SessionProvider implements Provider {
    public final int kind;
    public final ProviderModule module;

    public SessionProvider(ProviderModule providerModule, int kind) {
        this.kind = kind;
        this.module = providerModule;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                SessionHolder sessionHolder = this.module.sessionHolder;
                Preconditions.checkNotNull(sessionHolder);
                return sessionHolder;
            default:
                // getClass() here only null-checks module, because SessionManager comes from its
                // static getInstance.
                module.getClass();
                SessionManager sessionManager = SessionManager.getInstance();
                Preconditions.checkNotNull(sessionManager);
                return sessionManager;
        }
    }
}
