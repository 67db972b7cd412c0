/*
 * Stand-in for the app's native key library (libtest), which cannot be loaded here. Its key
 * parts are random for each process, so nothing decrypted with them is a valid key.
 */
package com.jalvavia.test;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class NativeLib {
    private static final SecureRandom RANDOM = new SecureRandom();

    private static String part() {
        return String.format("%032x", new BigInteger(128, RANDOM));
    }

    public String stringFromJNI3() {
        return part();
    }

    public String stringFromJNI4() {
        return part();
    }

    public String stringFromJNI5() {
        return part();
    }

    public String stringFromJNI6() {
        return part();
    }

    public String stringFromJNI7() {
        return part();
    }
}
