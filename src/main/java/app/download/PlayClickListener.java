/*
 * Toggles playback of a row's ringtone through the adapter's single MediaPlayer. It reads the
 * tapped item from the button tag, then starts, stops or restarts playback. It keeps the static
 * RingtoneAdapter.playingItem pointing at the last item played, asks the adapter to redraw the
 * affected rows and posts the progress updater. Items not yet downloaded only get a toast.
 */
package app.download;

import android.view.View;
import android.widget.Toast;

import com.app.ringtone.arabicsoundringtone.MyApplication;
import com.app.ringtone.arabicsoundringtone.R;

public final class PlayClickListener implements View.OnClickListener {

    public final RingtoneAdapter adapter;
    public final RingtoneViewHolder holder;
    public final RingtoneItem item;

    public PlayClickListener(RingtoneAdapter adapter, RingtoneViewHolder holder, RingtoneItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.currentProgressBar = holder.loadingBar;
        adapter.selectedItem = (RingtoneItem) v.getTag();

        if (adapter.selectedItem.isDownloaded()) {
            // With nothing recorded yet, the tapped item becomes the playing one, so the check
            // below treats it as the same item.
            if (RingtoneAdapter.playingItem == null) {
                RingtoneAdapter.playingItem = adapter.selectedItem;

            }
            Boolean isSamee = adapter.selectedItem.equals(RingtoneAdapter.playingItem);
            if (adapter.mediaPlayer == null) {
                adapter.startPlayback(adapter.selectedItem);
            } else {
                // Tapping the playing item stops it and resets its row state. Tapping it while it
                // is paused or finished restarts it from the beginning.
                if (isSamee) {
                    if (adapter.mediaPlayer.isPlaying()) {
                        adapter.stopPlayback();
                        adapter.selectedItem.refreshState();
                    } else {
                        adapter.mediaPlayer.seekTo(0);
                        adapter.mediaPlayer.start();
                        adapter.selectedItem.progressVisibility = View.VISIBLE;
                        adapter.selectedItem.iconRes = R.drawable.stop;
                    }
                } else {
                    // For a different item, the previous one is stopped only if it is still
                    // playing, and then the new one starts; startPlayback also stops any player
                    // itself.
                    if (adapter.mediaPlayer.isPlaying()) {
                        if (RingtoneAdapter.playingItem != null) {
                            adapter.stopPlayback();
                            RingtoneAdapter.playingItem.refreshState();
                        }
                    }
                    adapter.startPlayback(adapter.selectedItem);
                }
            }

            if (RingtoneAdapter.playingItem == null) {
                RingtoneAdapter.playingItem = adapter.selectedItem;
                isSamee = true;
            }

            if (isSamee) {
                adapter.notifyItemChanged(adapter.selectedItem.position);
            } else {
                // When switching items, the old item is reset and both items' rows are notified
                // before the new item is recorded as playing.
                RingtoneAdapter.playingItem.refreshState();
                adapter.notifyItemChanged(RingtoneAdapter.playingItem.position);
                adapter.notifyItemChanged(adapter.selectedItem.position);
                RingtoneAdapter.playingItem = adapter.selectedItem;
            }

            // mediaPlayer is null when startPlayback could not open the file and restarted the
            // download, so no progress updates are posted in that case.
            if (adapter.mediaPlayer != null && adapter.currentProgressBar != null) {
                adapter.handler.post(adapter.progressUpdater);
            }

        } else {
            // Playback needs the local file, so an item that is still downloading only shows a
            // message.
            Toast.makeText(MyApplication.getInstance(), R.string.download_process, Toast.LENGTH_SHORT).show();
        }

        // This uses the bound item, not selectedItem. A visible progress bar, set when playback
        // starts, shows the equalizer; any other value refreshes the item and hides it.
        if (item.progressVisibility == View.VISIBLE) {
            adapter.currentProgressBar = holder.loadingBar;
            holder.equalizerView.setVisibility(View.VISIBLE);
        } else {
            item.refreshState();
            holder.equalizerView.setVisibility(View.GONE);
        }
    }
}
