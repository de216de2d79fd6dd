// Stand-in for AndroidX LocalBroadcastManager (no real library here).
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class LocalBroadcastManager {
    private static final WeakHashMap<Context, LocalBroadcastManager> instances = new WeakHashMap<>();

    private record Entry(BroadcastReceiver receiver, IntentFilter filter) {}

    private final Context context;
    private final ArrayList<Entry> entries = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    // One per application context.
    public static LocalBroadcastManager getInstance(Context context) {
        // The library keeps one instance for the whole process, built from the first caller's
        // application context; this stub keeps one per context in a weak map and uses the given
        // context when there is no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (instances) {
            return instances.computeIfAbsent(app, LocalBroadcastManager::new);
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (entries) {
            entries.add(new Entry(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (entries) {
            entries.removeIf(entry -> entry.receiver == receiver);
        }
    }

    // Each matching receiver gets onReceive on the main looper, unless it was
    // unregistered before then.
    public boolean sendBroadcast(Intent intent) {
        ArrayList<Entry> hits = new ArrayList<>();
        synchronized (entries) {
            for (Entry entry : entries) {
                if (entry.filter.match(context.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
                    hits.add(entry);
                }
            }
        }
        for (Entry hit : hits) {
            handler.post(() -> {
                boolean live;
                synchronized (entries) {
                    live = entries.contains(hit);
                }
                if (live) hit.receiver.onReceive(context, intent);
            });
        }
        return !hits.isEmpty();
    }
}
