/*
 * checkOptions throws NullPointerException with a fixed message when options are null, and concat
 * joins three strings in order.
 */
package support;

/**
 * Small shared helpers.
 */
public final class Helpers {
    public static void checkOptions(Object options) {
        if (options == null) {
            throw new NullPointerException("Setting the API options is required.");
        }
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
