package com.jalvavia.iptv.repository;

import java.util.Map;

import api.IpTvApi;

/**
 * Holds the authenticated IpTvApi instance and the request headers.
 */
public final class IpTvApiRepository {

    /**
     * Public and mutable; the constructor leaves it null until someone assigns it.
     */
    public Map<String, String> headers;
    public final IpTvApi ipTvApi;


    /**
     * The instance is chosen by the WithAuth qualifier, so this is never the unauthenticated
     * variant.
     */
    public IpTvApiRepository(@qualifier.WithAuth IpTvApi ipTvApi) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ipTvApi, "ipTvApi");
        this.ipTvApi = ipTvApi;
    }
}
