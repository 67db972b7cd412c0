package controls;

/** Marks the controllers that drive playback (play, pause, seek). */
public interface PlaybackControls {
}
