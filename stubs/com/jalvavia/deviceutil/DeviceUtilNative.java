/*
 * Stand-in for the app's native device library, which cannot be loaded here. It holds no key
 * material: each value is random for each process.
 */
package com.jalvavia.deviceutil;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class DeviceUtilNative {
    private static final String VALUE = new BigInteger(128, new SecureRandom()).toString(16);

    public String a1() {
        return VALUE;
    }

    public String a2() {
        return VALUE;
    }

    public String fd1() {
        return VALUE;
    }

    public String fd2() {
        return VALUE;
    }

    public String fd3() {
        return VALUE;
    }

    public String fd4() {
        return VALUE;
    }

    public String generalSuffix() {
        return VALUE;
    }
}
