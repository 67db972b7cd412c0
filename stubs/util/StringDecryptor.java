/*
 * Stand-in for the app's hidden-string decryptor. Nothing is decoded: each id gives an opaque
 * token made from the id, so keys stay distinct and consistent; a path that needs the real text
 * fails as it would with a wrong string.
 */
package util;

public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(long id) {
        return Long.toString(id);
    }
}
