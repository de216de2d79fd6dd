// Stand-in for Play services' GmsClient: keeps what it is built with; no service connection here.
package gmscommon;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ApiClient;
import api.ConnectionFailureListener;
import api.ConnectionListener;
import common.ClientConfig;
import features.ApiFeature;

public abstract class ServiceClient implements ApiClient {
    public final Context context;
    public final Looper looper;
    public final int clientId;
    public final ClientConfig config;
    public final ConnectionListener connectionListener;
    public final ConnectionFailureListener failureListener;

    protected ServiceClient(Context context, Looper looper, int clientId, ClientConfig config,
            ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.clientId = clientId;
        this.config = config;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public int getMinApkVersion() {
        // Returns 0, where Play services' client defaults to the Play services version code it was
        // built against.
        return 0;
    }

    public ApiFeature[] getApiFeatures() {
        return new ApiFeature[0];
    }

    public boolean usesClientTelemetry() {
        return false;
    }

    // A plain interface over the binder; clients with a proxy type override this.
    public IInterface createServiceInterface(IBinder binder) {
        // Wraps the binder without a proxy type, where Play services leaves this method abstract
        // for each client to implement.
        return binder == null ? null : () -> binder;
    }
}
