/*
 * Implements javax.inject.Provider; calling get always throws instead of returning.
 */
package com.jalvavia.mytv;

public final class MyTvProvider implements javax.inject.Provider {

    @Override
    public final Object get() {
        throw null;
    }

}
