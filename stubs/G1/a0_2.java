// Stand-in for UMP's ConsentInformation implementation.
package G1;

import com.google.android.gms.internal.ads.e0_2;

public final class a0_2 {
    public final Object d = new Object();
    public boolean f; // an update was requested
    public e0_2 h; // the last request parameters
    public final c b;
    // Privacy options status: 1 unknown, 2 not required, 3 required (set by an update).
    public volatile int privacyStatus = 1;
    public volatile boolean consentObtained;

    a0_2(c b) {
        this.b = b;
    }

    public int b() {
        return privacyStatus;
    }

    public boolean canRequestAds() {
        return !c.consentRequired || consentObtained;
    }
}
