/*
 * Binds a list of RingtoneItem objects to rows. It picks a layout per item from a stored flag,
 * starts downloads for items not yet on disk and attaches play and select click handlers. The
 * adapter owns one MediaPlayer, which PlayClickListener drives through startPlayback and
 * stopPlayback; the static playingItem is shared by every adapter instance. A local broadcast
 * receiver is registered in the constructor and unregistered in onDetachedFromRecyclerView. Tokens
 * kept in shared preferences unlock items one at a time through spendTokenAndSave.
 */
package app.download;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gms.client.TaskRunnable;

import com.app.ringtone.arabicsoundringtone.CategoryActivity;
import com.app.ringtone.arabicsoundringtone.MainActivity;
import com.app.ringtone.arabicsoundringtone.MyApplication;
import com.app.ringtone.arabicsoundringtone.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import support.TaskReceiver;

public final class RingtoneAdapter extends RecyclerView.Adapter {

    public final MainActivity activity;
    public final List items;
    public final SharedPreferences prefs;
    public MediaPlayer mediaPlayer;
    /**
     * Holds the previous alarm volume: when forceMaxVolume is set, startPlayback overwrites it and
     * stopPlayback restores it.
     */
    public int savedVolume = AudioManager.STREAM_MUSIC;
    public final Boolean forceMaxVolume = false;

    public RingtoneItem selectedItem;
   public ProgressBar currentProgressBar = null;

    /**
     * Static, so it outlives this adapter and is shared with every other instance;
     * PlayClickListener uses it to find the row to reset when switching items.
     */
    public static RingtoneItem playingItem;


    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable progressUpdater = new TaskRunnable(this, 7);
    public final TaskReceiver  downloadReceiver ;

    public RingtoneAdapter(MainActivity activity, ArrayList<RingtoneItem> items) {
        this.prefs = MyApplication.getInstance().preferences;
        this.downloadReceiver =new TaskReceiver(this, 3);
        this.activity = activity;
        this.items = items;
        for (RingtoneItem item : items) {
            item.listener = this;
        }
        // downloadReceiver is handed over with the DOWNLOAD_COMPLETE_NOTIFICATION filter here and
        // passed again in onDetachedFromRecyclerView().
        LocalBroadcastManager.getInstance(MyApplication.getInstance())
                .registerReceiver(downloadReceiver, new IntentFilter("DOWNLOAD_COMPLETE_NOTIFICATION"));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int arg0) {
        return -1L;
    }

    @Override
    public int getItemViewType(int position) {
        RingtoneItem item = (RingtoneItem) items.get(position);
        String assetName = item.title;
        // The flag is keyed by the item title and defaults to true, so an item never stored gets
        // layout 0. Only a stored false gives layout 1, and spendTokenAndSave writes true.
        if (prefs.getBoolean(assetName, true)) {
            return 0;
        }
        return 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        RingtoneViewHolder viewHolder = (RingtoneViewHolder) holder;
        RingtoneItem item = (RingtoneItem) items.get(position);
        // position is set on every bind, so it follows the row the item was
        // last bound to.
        item.position = position;

        // Binding starts the download of a missing item unless one is already running, so bringing
        // a row into view is what triggers its download.
        if (!item.isDownloaded()) {
            if (!item.downloading) {
                item.startDownload();
            }
        }

        String assetName = item.displayName;
        String categoryTitle = item.category;
        int minutes = 0;
        int seconds = 0;
        // category holds a length in seconds: "125" gives 2 minutes and 5 seconds, shown as 02:05.
        // A non-numeric value leaves both at 0, so 00:00 is shown.
        try {
            minutes = Integer.parseInt(categoryTitle) / 60;
            seconds = Integer.parseInt(categoryTitle) % 60;
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        DecimalFormat formatter = new DecimalFormat("00");
        viewHolder.titleText.setText(assetName);

        // The button background cycles through six drawables by position, so rows 1 and 7 get the
        // same one.
        int positionMod = position % 6;
        if (positionMod == 0) {
            viewHolder.selectButton.setBackgroundResource(R.drawable.category_select_button1);
        } else if (positionMod == 1) {
            viewHolder.selectButton.setBackgroundResource(R.drawable.category_select_button3);
        } else if (positionMod == 2) {
            viewHolder.selectButton.setBackgroundResource(R.drawable.category_select_button2);
        } else if (positionMod == 3) {
            viewHolder.selectButton.setBackgroundResource(R.drawable.category_select_button6);
        } else if (positionMod == 4) {
            viewHolder.selectButton.setBackgroundResource(R.drawable.category_select_button5);
        } else {
            viewHolder.selectButton.setBackgroundResource(R.drawable.category_select_button4);
        }

        String formattedTime = formatter.format(minutes) + ":" + formatter.format(seconds);
        viewHolder.durationText.setText(formattedTime);
        // An item marked as playing keeps its stop icon and equalizer when its row is rebound; any
        // other item goes through refreshState before its visibility and icon are applied below.
        if (item.progressVisibility == View.VISIBLE) {
            currentProgressBar = viewHolder.loadingBar;
            viewHolder.equalizerView.setVisibility(View.VISIBLE);
        } else {
            item.refreshState();
            viewHolder.equalizerView.setVisibility(View.GONE);
        }
        // progressVisibility is used as a View visibility constant, so it must be 0 (VISIBLE), 4
        // (INVISIBLE) or 8 (GONE).
        viewHolder.loadingBar.setVisibility(item.progressVisibility);
        viewHolder.actionButton.setTag(item);
        viewHolder.actionButton.setImageResource(item.iconRes);
        // The download progress bar shows only while the file is missing, and its value is set
        // only then.
        int downloadedVisibility = item.isDownloaded() ? View.GONE : View.VISIBLE;
        viewHolder.progressBar.setVisibility(downloadedVisibility);
        if (downloadedVisibility == View.VISIBLE) {
            viewHolder.progressBar.setProgress(item.progress);
        }

        viewHolder.actionButton.setOnClickListener(new PlayClickListener(this, viewHolder, item));

        // processKey repeats getItemViewType(position): 1 means a token is spent on first use.
        int processKey = 0;
        if (getItemViewType(position) == 1) {
            processKey = 1;
        }
        // In picker mode both the select button and the whole row pick the ringtone (actions 0 and
        // 1); otherwise a row tap opens the detail screen (action 2).
        if (CategoryActivity.isRingtonePicker) {
            viewHolder.selectButton.setBackgroundResource(R.drawable.button_background);

            viewHolder.selectButton.isClickable();

            // Set click listener
            viewHolder.selectButton.setOnClickListener(new RingtoneClickListener(this, item, processKey,0));
            viewHolder.itemView.setOnClickListener(new RingtoneClickListener(this, item, processKey,1));
        } else {
            viewHolder.itemView.setOnClickListener(new RingtoneClickListener(this, item, processKey,2));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // getItemViewType returns 0 for unlocked items; every other value inflates the second
        // layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ringtone, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ringtone2, parent, false);
        }
        return new RingtoneViewHolder(view);
    }


    @Override
    public void onDetachedFromRecyclerView() {
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).unregisterReceiver(downloadReceiver);
    }

      /**
       * Tokens default to 5 when none are stored. With 5 stored, the count drops to 4 and the
       * title is flagged true, so the row moves to layout 0 on its next bind; the token icon also
       * animates and the menu is rebuilt. With 0 tokens nothing is stored, the dialog appears only
       * on API 23 and up, and false tells the caller to stop.
       */
      public static boolean spendTokenAndSave(RingtoneAdapter adapter, String ringtoneTitle) {
        int tokens = adapter.prefs.getInt("TOKENS_KEY", 5);
        if (tokens > 0) {
            int newTokens = tokens - 1;
            adapter.prefs.edit().putInt("TOKENS_KEY", newTokens).apply();
            adapter.prefs.edit().putBoolean(ringtoneTitle, true).apply();
            View tokenView = adapter.activity.findViewById(R.id.action_tokens);
            if (tokenView != null) {
                Animation animation = AnimationUtils.loadAnimation(adapter.activity, R.anim.scale_anim);
                tokenView.startAnimation(animation);
            }
            adapter.activity.invalidateOptionsMenu();
            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                adapter.activity.showAlertDialog();
            }
            return false;
        }
    }

    /**
     * Any current player is released first, so only one ringtone plays at a time.
     */
    public void startPlayback(RingtoneItem item) {
        stopPlayback();
        File file = item.getLocalFile();
        // MediaPlayer.create returns null when the file cannot be opened, and the check below
        // handles that case.
        if (!forceMaxVolume) {
            mediaPlayer = MediaPlayer.create(
                    MyApplication.getInstance(),
                    Uri.parse(file.toString())
            );
        } else {
            // The alarm path saves the current alarm volume, raises it to the maximum and prepares
            // the player synchronously. A failure is only printed.
            AudioManager audioManager = (AudioManager) MyApplication.getInstance()
                    .getSystemService(Context.AUDIO_SERVICE);
            int streamType = AudioManager.STREAM_ALARM;
            int maxVolume = audioManager.getStreamMaxVolume(streamType);
            savedVolume = audioManager.getStreamVolume(streamType);
            audioManager.setStreamVolume(streamType, maxVolume, 0);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(streamType);
            try {
                mediaPlayer.setDataSource(
                        MyApplication.getInstance(),
                        Uri.parse(file.toString())
                );
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mediaPlayer == null) {
            // The local file could not be played: delete it and download it again
            String fullPath = MyApplication.getInstance().tonesDir + "/" + item.assetName;
            File corruptedFile = new File(fullPath);
            corruptedFile.delete();
            item.startDownload();
        } else {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            // A visible progress bar and the stop icon mark the item as playing for the next bind.
            item.progressVisibility = View.VISIBLE;
            item.iconRes = R.drawable.stop;
        }
    }
    /**
     * Releasing and nulling the player lets PlayClickListener and startPlayback tell that nothing
     * is loaded.
     */
    public void stopPlayback() {
        if (forceMaxVolume) {
            AudioManager audioManager = (AudioManager) MyApplication.getInstance()
                    .getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }





}
