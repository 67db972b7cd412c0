/* Stand-in for Firebase Performance's source of events of one type (Firebase is not served); no member is used. */
package sources;

public final class ProviderSource<T> {
}
