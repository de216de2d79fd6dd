// Stand-in for Google Mobile Ads' preload client holding its completion callback.
package adsclient;

import com.google.android.gms.internal.ads.PreloadCallback;
public class PreloadStub {
    public PreloadCallback callback;

    public PreloadStub(PreloadCallback callback) {
        this.callback = callback;
    }
}
