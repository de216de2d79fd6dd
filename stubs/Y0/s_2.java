// Stand-in for Google Mobile Ads' binder wrapper of a FullScreenContentCallback.
package Y0;

import R0.FullScreenContentCallback;

public final class s_2 {
    public final FullScreenContentCallback callback;

    public s_2(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
