/*
 * Implements javax.inject.Provider; get throws instead of returning any object.
 */
package com.jalvavia.iptv.viewmodel;

public final class IpTvPlaylistVMProvider implements javax.inject.Provider {

    @Override
    public final Object get() {
        throw null;
    }
}
