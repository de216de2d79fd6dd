/*
 * Refreshes the tone named by the DOWNLOADED_ITEM_ID_KEY extra and redraws it. The owner is cast
 * according to type, so it must be a DetailActivity for type 2 and a RingtoneAdapter for any other
 * type.
 */
package support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.RingtoneAdapter;
import app.download.RingtoneItem;

import com.app.ringtone.arabicsoundringtone.DetailActivity;

/**
 * Hears DOWNLOAD_COMPLETE_NOTIFICATION. Type 2 refreshes the detail screen's tone, type 3 the
 * adapter's row for the downloaded title.
 */
public final class TaskReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int type;

    public TaskReceiver(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("DOWNLOADED_ITEM_ID_KEY");
        switch (type) {
            case 2:
                DetailActivity activity = (DetailActivity) owner;
                // Only the tone on screen is refreshed; a broadcast for any other title is
                // ignored.
                if (activity.ringtone != null && activity.ringtone.title.equals(title)) {
                    activity.ringtone.refreshState();
                    activity.updateControls();
                }
                break;
            default:
                RingtoneAdapter adapter = (RingtoneAdapter) owner;
                // Every item with that title is refreshed, not only the first, and each row is
                // redrawn at its own stored position.
                for (Object entry : adapter.items) {
                    RingtoneItem item = (RingtoneItem) entry;
                    if (item.title.equals(title)) {
                        item.refreshState();
                        adapter.notifyItemChanged(item.position);
                    }
                }
                break;
        }
    }
}
