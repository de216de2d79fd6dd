// Stand-in for a Google Mobile Ads binder callback taking a code; records the codes.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class AdCallbackBinder {
    public final List<Integer> codes = new ArrayList<>();

    public void onFailure(int code) throws RemoteException {
        codes.add(code);
    }
}
