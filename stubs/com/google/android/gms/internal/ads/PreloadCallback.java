// Stand-in for a Google Mobile Ads binder callback ("on complete"); records the results.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class PreloadCallback {
    public final List<List<?>> results = new ArrayList<>();

    public void onComplete(List<?> result) throws RemoteException {
        results.add(result);
    }
}
