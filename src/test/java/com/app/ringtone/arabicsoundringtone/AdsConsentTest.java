package com.app.ringtone.arabicsoundringtone;

import static org.junit.Assert.*;

import app.download.*;
import com.google.android.gms.internal.ads.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 13 (interstitial, rewarded) and job 2's consent answers beyond the default start. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest extends AppTestBase {

    @Test
    public void backShowsLoadedInterstitialThenClosesList() {
        Zc.offerReward(3, "tokens");
        MainActivity main = openCategory(launch(null));
        assertEquals(3, main.mRewardedAd.amount);
        Z9 ad = (Z9) main.mInterstitialAd;
        main.onBackPressed();
        assertTrue(ad.shown);
        assertNull(main.mInterstitialAd);
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedLoadsDropTheAdsAndBackClosesAtOnce() {
        Zc.offerReward(3, "tokens");
        MainActivity main = openCategory(launch(null));
        Zc.load(main, "r", null, new RewardedLoadCallback(main)); // nothing offered: "no ad"
        assertNull(main.mRewardedAd);
        Z9 ad = (Z9) main.mInterstitialAd;
        new InterstitialLoadCallback(main).b(new R0.i_2(3, "No fill."));
        assertNull(main.mInterstitialAd);
        main.onBackPressed();
        assertFalse(ad.shown);
        assertTrue(main.isFinishing());
    }

    @Test
    public void requiredConsentShowsFormOnceStartsAdsOnceAndRefreshesMenu() {
        G1.c.consentRequired = true;
        CategoryActivity activity = launch(null);
        assertEquals(1, G1.c.consentFormsShown);
        assertEquals(1, R0.MobileAds.initCount);
        assertNull(activity.findViewById(R.id.privacy_settings));

        G1.c.privacyOptionsRequired = true; // a later update answers "privacy options required"
        new G1.c0_2(activity.consentInformation.b, activity, null, new ActionHandler(activity), null, 0).run();
        idle();
        assertEquals(1, G1.c.consentFormsShown);
        assertEquals(1, R0.MobileAds.initCount);
        assertNotNull(activity.findViewById(R.id.privacy_settings));
    }

    @Test
    public void failedConsentUpdateIsLoggedAndStartsNoAds() {
        G1.c.updateFails = true;
        CategoryActivity activity = launch(null);
        assertEquals("1: Consent info update failed.", ShadowLog.getLogsForTag("ConsentErrorListener").get(0).msg);
        assertEquals(0, G1.c.consentFormsShown);
        assertEquals(0, R0.MobileAds.initCount);
        assertFalse(activity.initFlag.get());
    }
}
