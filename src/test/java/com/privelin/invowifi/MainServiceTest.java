/*
 * Verifies that MainService keeps exactly one Wi-Fi lock active between create and destroy. The
 * count is read from the shadow WifiManager, the same service the MainService code obtains through
 * the application context.
 */
package com.privelin.invowifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    @Test
    public void holdsWifiLockWhileItRuns() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create();
        assertEquals(1, shadowOf(wifi).getActiveLockCount());
        // Destroying must bring the count back to zero, so the release matches the single acquire.
        service.destroy();
        assertEquals(0, shadowOf(wifi).getActiveLockCount());
    }
}
