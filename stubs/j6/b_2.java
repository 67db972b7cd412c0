/*
 * Stand-in for the app's hidden-string function q(long). The real one decodes the app's own
 * strings; none is decoded here: each id gives an opaque token made from the id, so keys stay
 * distinct and consistent. A path that needs the real text fails as with a wrong string.
 */
package j6;

public final class b_2 {
    private b_2() {
    }

    public static String q(long id) {
        return Long.toString(id);
    }
}
