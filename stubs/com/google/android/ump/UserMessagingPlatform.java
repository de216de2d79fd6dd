// Stand-in for UMP's consent component (one per process); its answers come from static settings.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Executor;

public final class UserMessagingPlatform {
    // Settings; the defaults mean nothing is required and ads may be requested.
    public static volatile boolean consentRequired, privacyOptionsRequired, updateFails;
    // How often each form was "shown".
    public static volatile int consentFormsShown, privacyFormsShown;
    private static UserMessagingPlatform instance;

    public final ConsentInformationProvider consentInformationProvider = new ConsentInformationProvider(this);
    // The update runs on the caller's thread; ConsentInfoUpdateTask posts its answer to the main looper.
    public final Executor executor = Runnable::run;

    private UserMessagingPlatform() {
    }

    public static synchronized UserMessagingPlatform getInstance(Context context) {
        if (instance == null) instance = new UserMessagingPlatform();
        return instance;
    }

    // When consent is required and not yet given, the form is "shown" and consent obtained.
    public static void showFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        ConsentInformation info = getInstance(activity).consentInformationProvider.get();
        if (consentRequired && !info.consentObtained) {
            consentFormsShown++;
            info.consentObtained = true;
        }
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        privacyFormsShown++;
        listener.onConsentFormDismissed(null);
    }

    // For tests: default settings, no forms shown, a fresh component.
    public static synchronized void reset() {
        consentRequired = privacyOptionsRequired = updateFails = false;
        consentFormsShown = privacyFormsShown = 0;
        instance = null;
    }
}
