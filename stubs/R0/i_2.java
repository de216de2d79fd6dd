// Stand-in for Google Mobile Ads' LoadAdError.
package R0;

public final class i_2 {
    public final int code;
    public final Object c; // the message

    public i_2(int code, String message) {
        this.code = code;
        this.c = message;
    }
}
