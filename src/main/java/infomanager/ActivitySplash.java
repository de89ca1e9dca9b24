/*
 * Replaces its content with a new DemoView, then reads the current connection from the Wi-Fi
 * service. It writes the SSID, link speed and speed unit into DemoView's static status view, so
 * the DemoView must exist before that write.
 */
package infomanager;

import android.app.Activity;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.privelin.invowifi.DemoView;

/**
 * The Search screen: shows the current Wi-Fi connection in a DemoView.
 */
public class ActivitySplash extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new DemoView(this));
        WifiInfo info = ((WifiManager) getApplicationContext().getSystemService("wifi")).getConnectionInfo();
        DemoView.status.setText(info.getSSID() + " " + info.getLinkSpeed() + " " + WifiInfo.LINK_SPEED_UNITS);
    }
}
