package com.jalvavia.iptv.repository;

import java.util.Map;

import com.jalvavia.di.interceptor.AuthInterceptor;

import api.IpTvApi;

/**
 * Holds the IpTvApi instance that is used without authentication.
 */
public final class IpTvApiWithoutAuthRepository {
    /**
     * Neither headers nor interceptor is set by the constructor; both stay null until assigned
     * from outside.
     */
    public Map<String, String> headers;
    public AuthInterceptor interceptor;
    /**
     * The API object without authentication
     */
    public final IpTvApi ipTvApiWithoutAuth;


    /**
     * The WithoutAuth qualifier selects which IpTvApi instance gets injected here.
     */
    public IpTvApiWithoutAuthRepository(@qualifier.WithoutAuth IpTvApi ipTvApiWithoutAuth) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ipTvApiWithoutAuth, "ipTvApiWithoutAuth");
        this.ipTvApiWithoutAuth = ipTvApiWithoutAuth;
    }
}
