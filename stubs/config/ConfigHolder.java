/*
 * Stand-in for Firebase Performance's configuration holder (Firebase is not served): the
 * singleton that the DI providers hand out; it holds nothing.
 */
package config;

public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }
}
