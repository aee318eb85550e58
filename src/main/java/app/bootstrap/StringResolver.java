/*
 * Delegates a key lookup with a default value to Enemy.resolve.
 */
package app.bootstrap;

public final class StringResolver {

    public static String resolve(String key, String defaultValue) {
        return Enemy.resolve(key, defaultValue);
    }
}
