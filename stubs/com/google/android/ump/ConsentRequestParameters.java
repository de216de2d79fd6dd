// Stand-in for UMP's ConsentRequestParameters and its Builder (one class).
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final int type;
    public boolean k;

    // builder
    public ConsentRequestParameters(int type) {
        this.type = type;
    }

    // build()
    public ConsentRequestParameters(ConsentRequestParameters builder) {
        this.type = builder.type;
        this.k = builder.k;
    }
}
