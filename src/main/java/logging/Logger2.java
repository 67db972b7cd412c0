package logging;

/** The same logger under the name some callers use. */
public final class Logger2 extends Logger {
    private Logger2() {
    }
}
