/*
 * Implements javax.inject.Provider; its get method throws instead of returning an object.
 */
package com.jalvavia.iptv.repository;

public final class IpTvApiProvider implements javax.inject.Provider {

    @Override
    public final Object get() {
        throw null;
    }
}
