// Stand-in for UMP's internal error (code 4 = time-out).
package common;

import com.google.android.ump.FormError;
public final class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError build() {
        return new FormError(code, message);
    }
}
