// Stand-in for UMP's ConsentInformation implementation.
package com.google.android.ump;


public final class ConsentInformation {
    public final Object lock = new Object();
    public boolean updateRequested;
    public ConsentRequestParameters requestParameters;
    public final UserMessagingPlatform client;
    // Privacy options status: 1 unknown, 2 not required, 3 required (set by an update).
    public volatile int privacyStatus = 1;
    public volatile boolean consentObtained;

    ConsentInformation(UserMessagingPlatform client) {
        this.client = client;
    }

    public int getPrivacyOptionsRequirementStatus() {
        return privacyStatus;
    }

    public boolean canRequestAds() {
        return !UserMessagingPlatform.consentRequired || consentObtained;
    }
}
