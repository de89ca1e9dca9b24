/*
 * Starts MainService on any broadcast it receives, deciding from two flags in the default
 * preferences of MyApplication's instance. The service starts when widget_exists is true or
 * pref_key_auto_start is false or unset. With pref_key_auto_start true and no widget flag, nothing
 * starts.
 */
package com.privelin.invowifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MyBroadcastReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        boolean autoStart = true;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        boolean widgetExist = sharedPref.getBoolean("widget_exists", false);
        if (sharedPref.getBoolean("pref_key_auto_start", false)) {
            autoStart = false;
        }
        if (widgetExist || autoStart) {
            context.startService(new Intent(context, MainService.class));
        }
    }
}
