/*
 * Finishes its owner on each back press while enabled; the owner must be an Activity, since the
 * handler casts it to one.
 */
package app.download;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Type 0 finishes the owning screen on a back press.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int type;

    public BackPressedCallback(Object owner, int type) {
        // Passing true makes the callback enabled from construction, so it takes back presses as
        // soon as it is registered.
        super(true);
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void handleOnBackPressed() {
        ((Activity) owner).finish();
    }
}
