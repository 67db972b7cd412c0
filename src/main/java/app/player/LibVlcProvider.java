/*
 * Supplies a new LibVLC instance, built from the stored Android context, on every call to get.
 */
package app.player;

import android.content.Context;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

public final class LibVlcProvider implements Provider {
    private final Context context;

    public LibVlcProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return new LibVLC(context);
    }
}
