/* Stand-in for Firebase Performance's performance event (Firebase is not served); no member is used. */
package telemetry;

public final class PerfEvent {
}
