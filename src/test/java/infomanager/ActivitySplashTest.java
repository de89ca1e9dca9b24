/*
 * Feeds a fake connection into the shadow WifiManager, launches ActivitySplash, and checks the
 * text the activity writes to DemoView's shared status view.
 */
package infomanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.privelin.invowifi.DemoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {
    @Test
    public void showsCurrentWifiConnection() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setLinkSpeed(72);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The connection info must be installed before launch, because the activity reads it in
        // onCreate.
        shadowOf(wifi).setConnectionInfo(info);

        Robolectric.buildActivity(ActivitySplash.class).setup();
        // The expected text shows getSSID returning the name wrapped in quotes, followed by the
        // link speed and the Mbps unit: HomeNet and 72 give "HomeNet" 72 Mbps.
        assertEquals("\"HomeNet\" 72 Mbps", DemoView.status.getText().toString());
    }
}
