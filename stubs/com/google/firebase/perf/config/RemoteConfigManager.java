/*
 * Stand-in for Firebase Performance's remote-config manager (Firebase is not served): the
 * singleton that the DI providers hand out; it holds nothing.
 */
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
