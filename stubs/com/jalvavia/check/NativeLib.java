/*
 * Stand-in for the app's native licence library (libcheck), which cannot be loaded here. It never
 * yields a valid key: the device secret is random for each process and never shown, so no key a
 * user enters can match it.
 */
package com.jalvavia.check;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;

public final class NativeLib {
    private static final String SECRET = new BigInteger(128, new SecureRandom()).toString(16);

    public String bp() {
        return SECRET;
    }

    public String f1() {
        return SECRET;
    }

    /** MD5 of the text, in hex. */
    public String mxd(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
