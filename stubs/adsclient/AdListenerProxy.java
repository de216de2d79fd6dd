// Stand-in for Google Mobile Ads' IAdListener proxy; records failure codes.
package adsclient;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class AdListenerProxy {
    public final List<Integer> failedCodes = new ArrayList<>();

    public void onAdFailedToLoad(int code) throws RemoteException {
        failedCodes.add(code);
    }
}
