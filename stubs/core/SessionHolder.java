/* Stand-in for Firebase Performance's session holder (Firebase is not served); no member is used. */
package core;

public final class SessionHolder {
}
