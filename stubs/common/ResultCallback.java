// Stand-in for UMP's form-load callback; records its failures.
package common;

import com.google.android.ump.FormError;

import java.util.ArrayList;
import java.util.List;

public class ResultCallback {
    public final List<FormError> failures = new ArrayList<>();

    public void onFailure(FormError error) {
        failures.add(error);
    }
}
