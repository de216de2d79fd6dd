// Stand-in for android-async-http's Utils (no real library here): its assert.
package r3;

public final class b_2 {

    public static void f(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
