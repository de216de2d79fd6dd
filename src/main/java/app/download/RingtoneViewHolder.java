/*
 * Holds the views of one ringtone row, looked up once when the holder is made, so both row layouts
 * need every id used here or that field is null. loadingBar (progress_bar) marks playback, while
 * progressBar (progressBar) shows download progress.
 */
package app.download;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ringtone.arabicsoundringtone.R;

import pl.droidsonroids.gif.GifImageView;

public final class RingtoneViewHolder extends RecyclerView.ViewHolder {
     public final  ImageButton actionButton;
     public final TextView titleText, durationText;
     public final ProgressBar loadingBar, progressBar;
     public final Button selectButton;
     public final GifImageView   equalizerView;

    public RingtoneViewHolder(View itemView) {
        super(itemView);
        actionButton = itemView.findViewById(R.id.action_button);
        titleText = itemView.findViewById(R.id.titleText);
        durationText = itemView.findViewById(R.id.durationText);
        loadingBar = itemView.findViewById(R.id.progress_bar);
        progressBar = itemView.findViewById(R.id.progressBar);
        selectButton = itemView.findViewById(R.id.select_button);
        equalizerView = itemView.findViewById(R.id.equalizer_view);

    }
}
