/*
 * Checks under Robolectric that a boot-completed broadcast starts MainService depending on two
 * stored preferences, and that the settings screen offers the auto-start preference. Each boot
 * check sends the broadcast, drains the main looper so the receiver runs, and takes the next
 * started service.
 */
package com.privelin.invowifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BootAndSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent serviceStartedOnBoot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        // Returns null when nothing was started, which the second assertion relies on; each call
        // takes the service off the recorded queue.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsServiceUnlessAutoStartPreferenceTurnsItOff() {
        assertEquals(MainService.class.getName(), serviceStartedOnBoot().getComponent().getClassName());

        // With pref_key_auto_start stored as true and no widget_exists, the test expects the boot
        // broadcast to start nothing.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_key_auto_start", true).commit();
        assertNull(serviceStartedOnBoot());

        // Adding widget_exists as true brings the start back, even though pref_key_auto_start is
        // still true.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("widget_exists", true).commit();
        assertEquals(MainService.class.getName(), serviceStartedOnBoot().getComponent().getClassName());
    }

    @Test
    public void settingsShowAutoStartPreference() {
        MainSetting setting = Robolectric.buildActivity(MainSetting.class).setup().get();
        assertNotNull(setting.findPreference("pref_key_auto_start"));
    }
}
