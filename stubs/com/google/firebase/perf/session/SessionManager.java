/*
 * Stand-in for Firebase Performance's session manager (Firebase is not served): the singleton
 * that the DI providers hand out; it holds nothing.
 */
package com.google.firebase.perf.session;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
