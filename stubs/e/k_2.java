// Stand-in for AppCompat's AppCompatActivity (no real library here).
package e;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.w_2;

public class k_2 extends androidx.activity.k_2 {
    public final FragmentController A = new FragmentController(new w_2(this));
    private M_2 supportBar;

    // getSupportActionBar(): wraps the framework action bar, null when the theme has none.
    public M_2 t() {
        if (supportBar == null && getActionBar() != null) supportBar = new M_2(getActionBar());
        return supportBar;
    }
}
