/*
 * Shows the settings screen, loading its preference list from one of two XML resources chosen by
 * the platform API level.
 */
package com.privelin.invowifi;

import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class MainSetting extends PreferenceActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same choice MainActivity makes when it stores the defaults.
        if (Build.VERSION.SDK_INT == 18) {
            addPreferencesFromResource(R.xml.preferences_for_jelly_bean_mr2);
        } else {
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
