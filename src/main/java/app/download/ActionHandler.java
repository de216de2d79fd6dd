package app.download;

import G1.FormError;
import G1.OnConsentFormDismissedListener;
import G1.OnConsentInfoUpdateSuccessListener;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.app.ringtone.arabicsoundringtone.CategoryActivity;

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
        G1.c.showFormIfRequired(activity, this);
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("ActionHandler", error.getMessage());
        }
        // Ads start once, and only when consent allows them.
        if (activity.consentInformation.canRequestAds() && activity.initFlag.compareAndSet(false, true)) {
            R0.MobileAds.initialize(activity);
        }
        activity.invalidateOptionsMenu();
    }

    // The popup holds only the privacy settings item.
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        G1.c.showPrivacyOptionsForm(activity, this);
        return true;
    }
}
