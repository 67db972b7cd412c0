/*
 * Copies every entry of the given header map onto a rebuilt request, then passes that request down
 * the chain.
 */
package com.jalvavia.di.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the repository's request headers to each call. */
public final class AuthInterceptor implements Interceptor {
    private final Map<String, String> headers;

    public AuthInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // header() replaces a same-named header already on the request rather than adding a second
        // one. The map is read on each call, so later requests see any changes made to it.
        for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
        return chain.proceed(request.build());
    }
}
