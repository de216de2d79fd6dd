// Stand-in for UMP's ConsentRequestParameters and its Builder (one class).
package com.google.android.gms.internal.ads;

public final class e0_2 {
    public final int type;
    public boolean k;

    // builder
    public e0_2(int type) {
        this.type = type;
    }

    // build()
    public e0_2(e0_2 builder) {
        this.type = builder.type;
        this.k = builder.k;
    }
}
