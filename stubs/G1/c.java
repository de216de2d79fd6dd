// Stand-in for UMP's consent component (one per process); its answers come from static settings.
package G1;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Executor;

public final class c {
    // Settings; the defaults mean nothing is required and ads may be requested.
    public static volatile boolean consentRequired, privacyOptionsRequired, updateFails;
    // How often each form was "shown".
    public static volatile int consentFormsShown, privacyFormsShown;
    private static c instance;

    public final U_2 p = new U_2(this);
    // The update runs on the caller's thread; c0_2 posts its answer to the main looper.
    public final Executor l = Runnable::run;

    private c() {
    }

    public static synchronized c c(Context context) {
        if (instance == null) instance = new c();
        return instance;
    }

    // When consent is required and not yet given, the form is "shown" and consent obtained.
    public static void showFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        a0_2 info = c(activity).p.a_4();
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
