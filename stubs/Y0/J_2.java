// Stand-in for Google Mobile Ads' IInterstitialAd binder: keeps the content callback.
package Y0;

import android.os.RemoteException;

public class J_2 {
    public s_2 callback;

    // setFullScreenContentCallback
    public void f1(s_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
