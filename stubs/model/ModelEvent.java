/* Stand-in for Firebase Performance's model event (Firebase is not served); no member is used. */
package model;

public final class ModelEvent {
}
