package com.app.ringtone.arabicsoundringtone;

import android.os.Bundle;

import e.k_2;

/**
 * Shows the privacy policy text.
 */
public class PrivacyPolicy extends k_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
