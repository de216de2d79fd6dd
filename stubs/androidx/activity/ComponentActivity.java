// Stand-in for AndroidX Activity's ComponentActivity (no real library here).
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(() -> onBackPressedFallback(this));

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    // The dispatcher's fallback: Activity's own back handling (finishes the screen).
    public static void onBackPressedFallback(ComponentActivity activity) {
        activity.defaultBack();
    }

    private void defaultBack() {
        super.onBackPressed();
    }
}
