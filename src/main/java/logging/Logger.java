package logging;

import timber.log.Timber;

/** The app's logger, on Timber: logs go to the planted trees, and the level is their count. */
public class Logger {
    public static int level() {
        return Timber.treeCount();
    }

    public static int treeCount() {
        return Timber.treeCount();
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void debug(String message, Object arg) {
        Timber.d(message, arg);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }
}
