// Stand-in for Play services' Api.AbstractClientBuilder; subclasses build the clients they know.
package builder;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ConnectionFailureListener;
import api.ConnectionListener;
import common.ClientConfig;

public abstract class ClientBuilder {
    /**
     * Both defaults throw until a subclass overrides the one it is called through.
     */
    public ApiClient createServiceClient(Context context, Looper looper, ClientConfig config, Object options,
            ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    public ApiClient createSignInClient(Context context, Looper looper, ClientConfig config, Object options,
            ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }
}
