/*
 * Stand-in for libVLC (org.videolan:libvlc-all), whose AAR loads native code that cannot run
 * here. Called members only; it keeps what the app sets and asks (media, playing, time, length,
 * tracks, listener, views, window size) and decodes nothing.
 */
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.IVLCObject;

public class Media implements IVLCObject {
    private final Uri uri;
    private int references = 1;

    public Media(LibVLC libVLC, Uri uri) {
        if (libVLC.released) throw new IllegalStateException("LibVLC is released");
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    void retain() {
        references++;
    }

    @Override
    public boolean release() {
        if (references == 0) return false;
        references--;
        return true;
    }
}
