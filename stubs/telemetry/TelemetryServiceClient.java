// Stand-in for Play services' telemetry logging client: keeps its options.
package telemetry;

import android.content.Context;
import android.os.Looper;

import api.ConnectionFailureListener;
import api.ConnectionListener;
import common.ClientConfig;
import gmscommon.ServiceClient;
import gmscommon.TelemetryOptions;

public class TelemetryServiceClient extends ServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientConfig config, TelemetryOptions options,
            ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, 270, config, connectionListener, failureListener);
        this.options = options;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
