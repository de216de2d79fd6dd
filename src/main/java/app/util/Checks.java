/*
 * Throws IllegalArgumentException naming the argument, such as "Date may not be null", when a
 * required argument is null.
 */
package app.util;

/**
 * Argument checks.
 */
public final class Checks {

    private Checks() {
    }

    public static void notNull(Object argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
    }
}
