/*
 * Starts a local tone server on port 8765 that serves the stubs folder. It then launches the app's
 * launcher activity through its launch intent and runs the main looper until idle. Finally it
 * prints the window title and every visible TextView that is not empty. The server is stopped in
 * finally, so it closes even if launching fails.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import toneserver.ToneServer;

/** Starts the app as a launcher would and prints its first screen (mvn -q test -Dtest=StartApp). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ToneServer server = ToneServer.start(8765, new File("stubs/toneserver/tones"));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Idling the main looper runs posted work, such as handler tasks, before the screen is
            // printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Title: " + activity.getTitle());
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // Walks the view tree depth first; a TextView is printed only when it is shown and not
        // empty, and any other group is searched through its children.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
