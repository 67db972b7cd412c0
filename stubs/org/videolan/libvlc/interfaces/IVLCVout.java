/*
 * Stand-in for libVLC (org.videolan:libvlc-all), whose AAR loads native code that cannot run
 * here. Called members only; it keeps what the app sets and asks (media, playing, time, length,
 * tracks, listener, views, window size) and decodes nothing.
 */
package org.videolan.libvlc.interfaces;

public interface IVLCVout {
    interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }

    void addCallback(Callback callback);

    void setWindowSize(int width, int height);
}
