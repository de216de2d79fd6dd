package com.app.ringtone.arabicsoundringtone;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds the shared preferences and the tone folders. tonesDir keeps finished tones and tempDir the
 * downloads in progress.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public SharedPreferences preferences;
    public String tonesDir;
    public String tempDir;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("ringtones", MODE_PRIVATE);
        File tones = new File(getFilesDir(), "tones");
        File temp = new File(getCacheDir(), "downloads");
        tones.mkdirs();
        temp.mkdirs();
        tonesDir = tones.getAbsolutePath();
        tempDir = temp.getAbsolutePath();
    }

    /**
     * Returns true when the permissions of the code are granted. Otherwise the missing ones are
     * requested with that code and false is returned. 401 needs the contact permissions, and every
     * code needs storage below API 29.
     */
    public static boolean checkAndRequestPermissions(Activity activity, int requestCode) {
        ArrayList<String> needed = new ArrayList<>();
        if (requestCode == 401) {
            needed.add("android.permission.READ_CONTACTS");
            needed.add("android.permission.WRITE_CONTACTS");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            needed.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }
}
