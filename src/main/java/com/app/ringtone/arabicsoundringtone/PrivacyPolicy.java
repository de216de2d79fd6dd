/*
 * A screen that only sets its layout; whatever it shows comes from activity_privacy_policy, with
 * no logic of its own.
 */
package com.app.ringtone.arabicsoundringtone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
/**
 * Shows the privacy policy text.
 */
public class PrivacyPolicy extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
