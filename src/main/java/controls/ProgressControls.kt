package controls

import java.util.Locale

/** Marks the controllers that show progress; formats a time in ms as [h:]mm:ss. */
interface ProgressControls {
    companion object {
        fun formatTime(ms: Long): String {
            val seconds = ms / 1000
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 60
            return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
            else String.format(Locale.US, "%02d:%02d", m, s)
        }
    }
}
