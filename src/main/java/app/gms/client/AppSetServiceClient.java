/*
 * Connects to the app set service by supplying what the base ServiceClient needs to bind: the
 * interface descriptor, the start action, a minimum APK version, the API feature list and a way to
 * wrap the binder it gets back. The constructor passes everything to the base class and fixes
 * nothing itself.
 */
package app.gms.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ConnectionFailureListener;
import api.ConnectionListener;

import appset.AppSetFeatures;

import common.ClientConfig;

import features.ApiFeature;

import gmscommon.ServiceClient;

public final class AppSetServiceClient extends ServiceClient {
    public AppSetServiceClient(Context context, Looper looper, int clientId, ClientConfig config, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, clientId, config, connectionListener, failureListener);
    }
    @Override
    public final String getServiceDescriptor() { return "com.google.android.gms.appset.internal.IAppSetService"; }
    @Override
    public final String getStartServiceAction() { return "com.google.android.gms.appset.service.START"; }
    @Override
    public final int getMinApkVersion() { return 212800000; }
    @Override
    public final ApiFeature[] getApiFeatures() { return AppSetFeatures.features; }

    @Override
    public final boolean usesClientTelemetry() { return true; }
    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) return null;
        // queryLocalInterface returns an object only when the binder's implementation sits in this
        // process under this descriptor. For a remote binder it returns null.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");

        // A proxy that is already local is reused. Anything else, including null for a remote
        // binder, is wrapped in a new AppSetServiceProxy, so every non-null binder yields an
        // interface.
        return localInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) localInterface : new AppSetServiceProxy(binder);
    }

}
