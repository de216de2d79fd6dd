package app.download;

import android.util.Log;

import com.app.ringtone.arabicsoundringtone.MainActivity;
import com.google.android.gms.internal.ads.Zc;

public final class RewardedLoadCallback extends d1.b_2{
  public final   MainActivity mainActivity;
  public RewardedLoadCallback(MainActivity mainActivity){
    this.mainActivity = mainActivity;
  }
  @Override
  public void b(R0.i_2 loadAdError) {
    // Handle the error.
    Log.d("MainActivity", (String) loadAdError.c);
    // Null marks that no rewarded ad is ready. A successful load below replaces it.
    mainActivity.mRewardedAd = null;
  }

  @Override
  public void d(Object rewardAd) {
    // The cast assumes the loaded object is a Zc.
    mainActivity.mRewardedAd = (Zc) rewardAd;
    Log.d("MainActivity", "Ad was loaded.");
  }
}
