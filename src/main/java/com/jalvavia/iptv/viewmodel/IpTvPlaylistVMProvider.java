package com.jalvavia.iptv.viewmodel;

/**
 * get never returns a value; throw null raises a NullPointerException on every call.
 */
public final class IpTvPlaylistVMProvider implements dg.a_2 {

    @Override
    public final Object get() {
        throw null;
    }
}
