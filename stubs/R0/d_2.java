// Stand-in for Google Mobile Ads' AdRequest.
package R0;

import android.os.Bundle;

public final class d_2 {
    public final Bundle extras;

    public d_2(C.h_2 builder) {
        extras = builder.extras == null ? new Bundle() : new Bundle(builder.extras);
    }
}
