// Stand-in for UMP's ConsentInformation implementation.
package com.google.android.ump;


public final class ConsentInformation {
    public final Object d = new Object();
    public boolean f; // an update was requested
    public ConsentRequestParameters h; // the last request parameters
    public final UserMessagingPlatform b;
    // Privacy options status: 1 unknown, 2 not required, 3 required (set by an update).
    public volatile int privacyStatus = 1;
    public volatile boolean consentObtained;

    ConsentInformation(UserMessagingPlatform b) {
        this.b = b;
    }

    public int b() {
        return privacyStatus;
    }

    public boolean canRequestAds() {
        return !UserMessagingPlatform.consentRequired || consentObtained;
    }
}
