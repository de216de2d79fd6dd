/*
 * Handles taps on a ringtone row or its select button. Actions 0 and 1 run the same picking flow,
 * 0 written inline and 1 through pickRingtone; every other value opens DetailActivity for the
 * item's title. Both flows refuse items that are not downloaded. When requiresToken is 1, both
 * stop unless spendTokenAndSave succeeds. Picking sets the ringtone URI as a RESULT_OK result on
 * CategoryActivity.lastCreated, leaves picker mode, finishes CategoryActivity.instance and sends a
 * back press to MainActivity.
 */
package app.download;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.app.ringtone.arabicsoundringtone.CategoryActivity;
import com.app.ringtone.arabicsoundringtone.DetailActivity;
import com.app.ringtone.arabicsoundringtone.MainActivity;
import com.app.ringtone.arabicsoundringtone.MyApplication;
import com.app.ringtone.arabicsoundringtone.R;

public final class RingtoneClickListener implements  View.OnClickListener{

    public final int action;
    public final RingtoneAdapter adapter;
    public final  RingtoneItem item;
    /**
     * Set to 1 when the item was locked at bind time and a token must be spent before use, and to
     * 0 otherwise.
     */
    public final int requiresToken;
    /*
0  select button: spend a token if needed, return the ringtone as the picker result
1  item click in picker mode: same as 0
2  go to detail activity
     */
public RingtoneClickListener(RingtoneAdapter adapter , RingtoneItem item , int requiresToken ,int action){
    this.action = action;
   this.adapter =  adapter;
   this.item = item;
   this.requiresToken =requiresToken;
}


    @Override
    public void onClick(View v) {

        switch (action){
            case 0:
                if (item.isDownloaded()) {
                    if (requiresToken == 1) {
                        // A refused spend has already shown the out-of-tokens dialog where the API
                        // level allows, so the tap just ends here.
                        if (!RingtoneAdapter.spendTokenAndSave(adapter, item.title)) {
                            return;
                        }
                    }

                    // When the permission check fails, only a message is shown and the picker
                    // stays open.
                    if (!MyApplication.getInstance().checkAndRequestPermissions(MainActivity.getInstance(), 1)) {
                        Toast.makeText(MyApplication.getInstance(), R.string.allow_permission, Toast.LENGTH_SHORT).show();
                    } else {
                        Uri ringtoneUri = item.getRingtoneUri();
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, ringtoneUri);
                        // The result is set on lastCreated, while the activity that is finished is
                        // read from instance under the CategoryActivity class lock.
                        CategoryActivity.lastCreated.setResult(Activity.RESULT_OK, resultIntent);
                        // Clearing the picker flag makes later binds attach the detail action
                        // instead.
                        CategoryActivity.isRingtonePicker = Boolean.FALSE;
                        Activity categoryActivity;
                        synchronized (CategoryActivity.class) {
                            categoryActivity = CategoryActivity.instance;
                        }
                        categoryActivity.finish();
                        MainActivity.getInstance().onBackPressed();
                    }
                } else {
                    Toast.makeText(MyApplication.getInstance(), R.string.download_process, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                pickRingtone(v);
                break;
            default:
                if (item.isDownloaded()) {
                    if (requiresToken == 1) {
                        if (!RingtoneAdapter.spendTokenAndSave(adapter, item.title)) {
                            return;
                        }
                    }

                    if (item.isDownloaded()) {
                        // The detail screen receives the title, not the display name, under
                        // item_id.
                        Intent intent = new Intent(MainActivity.getInstance(), DetailActivity.class);
                        intent.putExtra("item_id", item.title);
                        MainActivity.getInstance().startActivity(intent);
                    } else {
                        Toast.makeText(MyApplication.getInstance(), R.string.download_process, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyApplication.getInstance(), R.string.download_process, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Runs the same steps as action 0, written with early returns.
     */
    private void pickRingtone(View v) {
        if (!item.isDownloaded()) {
            Toast.makeText(MyApplication.getInstance(), R.string.download_process, Toast.LENGTH_SHORT).show();
            return;
        }

        if (requiresToken == 1) {
            if (!RingtoneAdapter.spendTokenAndSave(adapter, item.title)) {
                return;
            }
        }

        if (!MyApplication.getInstance().checkAndRequestPermissions(MainActivity.getInstance(), 1)) {
            Toast.makeText(MyApplication.getInstance(), R.string.allow_permission, Toast.LENGTH_SHORT).show();
            return;
        }

        Uri ringtoneUri = item.getRingtoneUri();
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, ringtoneUri);

        // setResult comes before finish, so the result is attached when the activity closes.
        CategoryActivity.lastCreated.setResult(Activity.RESULT_OK, resultIntent);
        CategoryActivity.isRingtonePicker = Boolean.FALSE;
        Activity categoryActivity;
        synchronized (CategoryActivity.class) {
            categoryActivity = CategoryActivity.instance;
        }
        categoryActivity.finish();
        MainActivity.getInstance().onBackPressed();
    }
}
