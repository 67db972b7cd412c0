/*
 * Keeps the IpTvApi injected under the WithoutAuth qualifier in a final field.
 */
package com.jalvavia.mytv;

import api.IpTvApi;

public final class ApiHolder {
    public final IpTvApi api;

    public ApiHolder(@qualifier.WithoutAuth IpTvApi api) {
        this.api = api;
    }
}
