/*
 * Implements javax.inject.Provider; get never returns a value, it always throws.
 */
package com.jalvavia.iptv.repository;

public final class IpTvRepositoryProvider implements javax.inject.Provider {

    @Override
    public final Object get() {
        throw null;
    }
}
