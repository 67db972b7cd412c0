/* Stand-in for Firebase Performance's event bus (Firebase is not served); no member is used. */
package events;

public final class EventBus {
}
