/*
 * Sets the music stream volume to the seek bar position and shows the resulting level as a
 * rounded-up percentage in the activity's volumeText.
 */
package app.download;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.app.ringtone.arabicsoundringtone.MainActivity;

public final class  VolumeSeekListener  implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity mainActivity;
    public VolumeSeekListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        mainActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        // The volume is read back after it is set, so the text shows what the system applied. With
        // 7 of 15 the ratio is 46.67%, ceil gives 47.0, and the text reads "47.0 %".
        int currentVolume = mainActivity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mainActivity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        double percentage = ((double) currentVolume / maxVolume) * 100;
        double x = Math.ceil(percentage);
        mainActivity.volumeText.setText(x+" %");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // مطلوب، حتى لو مفيش منطق
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
