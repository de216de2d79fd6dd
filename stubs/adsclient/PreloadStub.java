// Stand-in for Google Mobile Ads' preload client holding its completion callback.
package adsclient;

import com.google.android.gms.internal.ads.S9;

public class PreloadStub {
    public S9 callback;

    public PreloadStub(S9 callback) {
        this.callback = callback;
    }
}
