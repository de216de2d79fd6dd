package app.download;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.app.ringtone.arabicsoundringtone.CategoryActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentFormDismissedListener;
import com.google.android.ump.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Answers the consent update, the consent forms and the privacy popup of the category screen.
 */
public final class ActionHandler implements OnConsentInfoUpdateSuccessListener,
        OnConsentFormDismissedListener, PopupMenu.OnMenuItemClickListener {
    public final CategoryActivity activity;

    public ActionHandler(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.showFormIfRequired(activity, this);
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("ActionHandler", error.getMessage());
        }
        // Ads start once, and only when consent allows them.
        if (activity.consentInformation.canRequestAds() && activity.initFlag.compareAndSet(false, true)) {
            MobileAds.initialize(activity);
        }
        activity.invalidateOptionsMenu();
    }

    // The popup holds only the privacy settings item.
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, this);
        return true;
    }
}
