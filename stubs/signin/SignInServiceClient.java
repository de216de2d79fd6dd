// Stand-in for Play services' SignInClientImpl: keeps its sign-in bundle.
package signin;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import api.ConnectionFailureListener;
import api.ConnectionListener;
import common.ClientConfig;
import gmscommon.ServiceClient;

public class SignInServiceClient extends ServiceClient {
    public final Bundle bundle;

    public SignInServiceClient(Context context, Looper looper, ClientConfig config, Bundle bundle,
            ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, 44, config, connectionListener, failureListener);
        this.bundle = bundle;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.signin.service.START";
    }
}
