/*
 * Stand-in for libVLC (org.videolan:libvlc-all), whose AAR loads native code that cannot run
 * here. Called members only; it keeps what the app sets and asks (media, playing, time, length,
 * tracks, listener, views, window size) and decodes nothing.
 */
package org.videolan.libvlc;

import android.content.Context;

import org.videolan.libvlc.interfaces.IVLCObject;

import java.util.List;

public class LibVLC implements IVLCObject {
    public final List<String> options;
    boolean released;

    public LibVLC(Context context, List<String> options) {
        this.options = options;
    }

    public LibVLC(Context context) {
        this(context, null);
    }

    @Override
    public boolean release() {
        boolean held = !released;
        released = true;
        return held;
    }
}
