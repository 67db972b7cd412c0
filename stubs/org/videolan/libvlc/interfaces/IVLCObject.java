/*
 * Stand-in for libVLC (org.videolan:libvlc-all), whose AAR loads native code that cannot run
 * here. Called members only; it keeps what the app sets and asks (media, playing, time, length,
 * tracks, listener, views, window size) and decodes nothing.
 */
package org.videolan.libvlc.interfaces;

public interface IVLCObject {
    /** Frees the object; returns whether it was still held. */
    boolean release();
}
