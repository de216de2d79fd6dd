// Stand-in for AppCompat's AppCompatActivity (no real library here).
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;
public class AppCompatActivity extends ComponentActivity {
    public final FragmentController mFragments = new FragmentController(new FragmentHostCallback(this));
    private WindowDecorActionBar supportBar;

    // Wraps the framework action bar, null when the theme has none.
    public WindowDecorActionBar getSupportActionBar() {
        if (supportBar == null && getActionBar() != null) supportBar = new WindowDecorActionBar(getActionBar());
        return supportBar;
    }
}
