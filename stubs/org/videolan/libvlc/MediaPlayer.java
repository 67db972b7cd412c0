/*
 * Stand-in for libVLC (org.videolan:libvlc-all), whose AAR loads native code that cannot run
 * here. Called members only; it keeps what the app sets and asks (media, playing, time, length,
 * tracks, listener, views, window size) and decodes nothing.
 */
package org.videolan.libvlc;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.interfaces.IVLCObject;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer implements IVLCObject {
    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    /** The video output: the window size and the surface callbacks the app registers. */
    public static final class Vout implements IVLCVout {
        public final List<Callback> callbacks = new ArrayList<>();
        public int width;
        public int height;

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void setWindowSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final LibVLC libVLC;
    private final Vout vout = new Vout();
    private Media media;
    private EventListener listener;
    private VLCVideoLayout views;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private boolean playing;
    private boolean opened;
    private boolean released;
    private long time;
    private long length;
    private TrackDescription[] spuTracks;
    private TrackDescription[] audioTracks;
    private TrackDescription[] videoTracks;
    private int spuTrack = -1;
    private int audioTrack = -1;
    private int videoTrack = -1;

    public MediaPlayer(LibVLC libVLC) {
        if (libVLC.released) throw new IllegalStateException("LibVLC is released");
        this.libVLC = libVLC;
    }

    public void attachViews(VLCVideoLayout layout, DisplayManager displayManager, boolean subtitles, boolean textureView) {
        views = layout;
        for (IVLCVout.Callback callback : new ArrayList<>(vout.callbacks)) callback.onSurfacesCreated(vout);
    }

    public void detachViews() {
        views = null;
        for (IVLCVout.Callback callback : new ArrayList<>(vout.callbacks)) callback.onSurfacesDestroyed(vout);
    }

    public VLCVideoLayout getAttachedViews() {
        return views;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setMedia(Media media) {
        if (media != null) media.retain();
        if (this.media != null) this.media.release();
        this.media = media;
        time = 0;
        length = 0;
        playing = false;
        opened = false;
    }

    /** The caller holds a reference to the media it gets, and releases it. */
    public Media getMedia() {
        if (media != null) media.retain();
        return media;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** Events reach the listener on the main thread, after the call that caused them. */
    private void send(int type) {
        Event event = new Event(type);
        MAIN.post(() -> {
            if (listener != null) listener.onEvent(event);
        });
    }

    public void play() {
        if (media == null || released || playing) return;
        if (!opened) send(Event.Opening);
        opened = true;
        playing = true;
        send(Event.Playing);
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        send(Event.Paused);
    }

    public void stop() {
        playing = false;
        time = 0;
        send(Event.Stopped);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setTime(long time) {
        this.time = Math.max(0, length > 0 ? Math.min(time, length) : time);
    }

    public long getTime() {
        return time;
    }

    /** The media's length in ms, once known; 0 before. */
    public long getLength() {
        return length;
    }

    /** Sets what the demuxer would report: the length and the tracks of the current media. */
    public void setMediaInfo(long length, TrackDescription[] audio, TrackDescription[] spu, TrackDescription[] video) {
        this.length = length;
        this.audioTracks = audio;
        this.spuTracks = spu;
        this.videoTracks = video;
    }

    public float getPosition() {
        return length > 0 ? (float) time / length : 0f;
    }

    public TrackDescription[] getSpuTracks() {
        return spuTracks;
    }

    public TrackDescription[] getAudioTracks() {
        return audioTracks;
    }

    public TrackDescription[] getVideoTracks() {
        return videoTracks;
    }

    private static boolean has(TrackDescription[] tracks, int id) {
        if (tracks != null) for (TrackDescription track : tracks) if (track.id == id) return true;
        return false;
    }

    public boolean setSpuTrack(int id) {
        if (!has(spuTracks, id)) return false;
        spuTrack = id;
        return true;
    }

    public boolean setAudioTrack(int id) {
        if (!has(audioTracks, id)) return false;
        audioTrack = id;
        return true;
    }

    public boolean setVideoTrack(int id) {
        if (!has(videoTracks, id)) return false;
        videoTrack = id;
        return true;
    }

    public int getSpuTrack() {
        return spuTrack;
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public int getVideoTrack() {
        return videoTrack;
    }

    @Override
    public boolean release() {
        if (released) return false;
        released = true;
        playing = false;
        if (media != null) media.release();
        media = null;
        return true;
    }
}
