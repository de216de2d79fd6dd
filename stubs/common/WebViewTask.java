// Stand-in for UMP's consent-form web-view loader: holds the callback still waiting.
package common;

import java.util.concurrent.atomic.AtomicReference;

public class WebViewTask {
    public final AtomicReference<ResultCallback> pendingCallback = new AtomicReference<>();

    public WebViewTask(ResultCallback callback) {
        pendingCallback.set(callback);
    }
}
