/*
 * Keeps the activity's mRewardedAd in step with the latest load result. A successful load stores
 * the ad. A failed load logs the error message and clears the field to null, so a stale ad is not
 * kept.
 */
package app.download;

import android.util.Log;

import com.app.ringtone.arabicsoundringtone.MainActivity;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
public final class RewardedLoadCallback extends AdLoadCallback{
  public final   MainActivity mainActivity;
  public RewardedLoadCallback(MainActivity mainActivity){
    this.mainActivity = mainActivity;
  }
  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    // Handle the error.
    Log.d("MainActivity", loadAdError.message);
    mainActivity.mRewardedAd = null;
  }

  @Override
  public void onAdLoaded(Object rewardAd) {
    // The cast assumes the loaded object is a RewardedAd.
    mainActivity.mRewardedAd = (RewardedAd) rewardAd;
    Log.d("MainActivity", "Ad was loaded.");
  }
}
