/*
 * javax.inject Provider that returns one of two singletons chosen by kind. A kind of 0 gives
 * ConfigHolder.getInstance(), and any other value gives the Firebase Performance
 * RemoteConfigManager singleton. Each result passes a null check before it is returned.
 */
package providers;

import com.google.firebase.perf.config.RemoteConfigManager;

import javax.inject.Provider;

import preconditions.Preconditions;

import config.ConfigHolder;

public final class ConfigProvider implements Provider {
    public final int kind;
    public final ProviderModule module;

    public ConfigProvider(ProviderModule providerModule, int kind) {
        this.kind = kind;
        this.module = providerModule;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // getClass() only forces a null check on module, and its result is discarded.
                module.getClass();
                ConfigHolder configHolder = ConfigHolder.getInstance();
                Preconditions.checkNotNull(configHolder);
                return configHolder;
            // Every kind other than 0 lands here, so kind 1 and kind 7 both return
            // RemoteConfigManager.
            default:
                module.getClass();
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                Preconditions.checkNotNull(remoteConfigManager);
                return remoteConfigManager;
        }
    }
}
