/*
 * Tests ad and consent handling across CategoryActivity and MainActivity. Screens are opened
 * through AppTestBase, and the static offers, flags and counters on RewardedAd,
 * UserMessagingPlatform and MobileAds are set before launch. Back navigation shows a loaded
 * interstitial or closes at once, and consent answers decide whether the form shows, whether ads
 * start and whether the privacy menu item appears.
 */
package com.app.ringtone.arabicsoundringtone;

import static org.junit.Assert.*;

import app.download.*;
import com.google.android.gms.internal.ads.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentInfoUpdateTask;
import com.google.android.ump.UserMessagingPlatform;

/** Interstitial and rewarded ads, and consent answers beyond the default start. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest extends AppTestBase {

    @Test
    public void backShowsLoadedInterstitialThenClosesList() {
        // The reward is offered before launch so the rewarded load during openCategory yields an
        // ad worth 3.
        RewardedAd.offerReward(3, "tokens");
        MainActivity main = openCategory(launch(null));
        assertEquals(3, main.mRewardedAd.amount);
        InterstitialAdImpl ad = (InterstitialAdImpl) main.mInterstitialAd;
        // With an interstitial loaded, back shows it, clears the field and finishes.
        main.onBackPressed();
        assertTrue(ad.shown);
        assertNull(main.mInterstitialAd);
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedLoadsDropTheAdsAndBackClosesAtOnce() {
        RewardedAd.offerReward(3, "tokens");
        MainActivity main = openCategory(launch(null));
        RewardedAd.load(main, "r", null, new RewardedLoadCallback(main)); // nothing offered: "no ad"
        // The failed rewarded load clears mRewardedAd.
        assertNull(main.mRewardedAd);
        InterstitialAdImpl ad = (InterstitialAdImpl) main.mInterstitialAd;
        // A failed interstitial load clears the field, so back finishes without showing the
        // earlier ad.
        new InterstitialLoadCallback(main).onAdFailedToLoad(new LoadAdError(3, "No fill."));
        assertNull(main.mInterstitialAd);
        main.onBackPressed();
        assertFalse(ad.shown);
        assertTrue(main.isFinishing());
    }

    @Test
    public void requiredConsentShowsFormOnceStartsAdsOnceAndRefreshesMenu() {
        UserMessagingPlatform.consentRequired = true;
        CategoryActivity activity = launch(null);
        // Consent is required, so launch shows the form once and starts ads once, and there is no
        // privacy menu item yet.
        assertEquals(1, UserMessagingPlatform.consentFormsShown);
        assertEquals(1, MobileAds.initCount);
        assertNull(activity.findViewById(R.id.privacy_settings));

        UserMessagingPlatform.privacyOptionsRequired = true; // a later update answers "privacy options required"
        // A second update that needs privacy options adds the privacy_settings item without a
        // second form or ad start. idle runs the work it posts.
        new ConsentInfoUpdateTask(activity.consentInformation.client, activity, null, new ActionHandler(activity), null, 0).run();
        idle();
        assertEquals(1, UserMessagingPlatform.consentFormsShown);
        assertEquals(1, MobileAds.initCount);
        assertNotNull(activity.findViewById(R.id.privacy_settings));
    }

    @Test
    public void failedConsentUpdateIsLoggedAndStartsNoAds() {
        UserMessagingPlatform.updateFails = true;
        CategoryActivity activity = launch(null);
        // A failed update is logged as "code: message" under ConsentErrorListener. No form shows,
        // ads never start, and initFlag stays false.
        assertEquals("1: Consent info update failed.", ShadowLog.getLogsForTag("ConsentErrorListener").get(0).msg);
        assertEquals(0, UserMessagingPlatform.consentFormsShown);
        assertEquals(0, MobileAds.initCount);
        assertFalse(activity.initFlag.get());
    }
}
