/*
 * get always returns the same fully qualified IpTvChannelVM class name as a plain String constant.
 */
package com.jalvavia.iptv.viewmodel;

/**
 * Provides the view model key of IpTvChannelVM.
 */
public final class IpTvChannelVMProvider implements javax.inject.Provider {

    public static final class IpTvChannelVMHolder {
        static {
            // Runs once, when the holder class is initialised; the created provider is not stored.
            new IpTvChannelVMProvider();
        }

        private IpTvChannelVMHolder() {
        }
    }

    @Override
    public final Object get() {
        return "com.jalvavia.iptv.viewmodel.IpTvChannelVM";
    }
}
