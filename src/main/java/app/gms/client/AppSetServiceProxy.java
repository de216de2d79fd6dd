/*
 * Wraps a binder so it can be passed where an IInterface is expected; asBinder returns the same
 * binder given to the constructor.
 */
package app.gms.client;

import android.os.IBinder;
import android.os.IInterface;

/** Play services' IAppSetService binder proxy. */
public final class AppSetServiceProxy implements IInterface {
    private final IBinder binder;

    public AppSetServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
