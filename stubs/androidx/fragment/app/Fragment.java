// Stand-in for AndroidX Fragment's Fragment (no real library here).
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Activity host;
    public Object mAnimationInfo; // made on demand by ensureAnimationInfo()
    public int infoReads;

    public Activity getActivity() {
        return host;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public Object ensureAnimationInfo() {
        infoReads++;
        if (mAnimationInfo == null) mAnimationInfo = new Object();
        return mAnimationInfo;
    }
}
