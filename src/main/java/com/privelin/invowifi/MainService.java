/*
 * Acquires a Wi-Fi lock when the system creates the service and releases that same lock when it is
 * destroyed. Because onBind returns null, clients can start and stop the service but cannot bind
 * to it.
 */
package com.privelin.invowifi;

import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.IBinder;

/**
 * The booster: holds a high-performance Wi-Fi lock from creation until it is destroyed.
 */
public class MainService extends Service {
    private WifiManager.WifiLock wifiLock;

    public void onCreate() {
        super.onCreate();
        this.wifiLock = ((WifiManager) getApplicationContext().getSystemService("wifi")).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MainService");
        this.wifiLock.acquire();
    }

    public void onDestroy() {
        // Each created service acquires once, so this single release balances it.
        this.wifiLock.release();
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
