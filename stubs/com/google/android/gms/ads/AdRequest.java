// Stand-in for Google Mobile Ads' AdRequest.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle extras;

    public AdRequest(Builder builder) {
        extras = builder.extras == null ? new Bundle() : new Bundle(builder.extras);
    }

    public static final class Builder {
        public final int type;
        public Bundle extras;

        public Builder(int type) {
            this.type = type;
        }

        public Builder addNetworkExtrasBundle(Bundle extras) {
            // Replaces the one bundle; the library keys extras by adapter class.
            this.extras = extras;
            return this;
        }
    }
}
