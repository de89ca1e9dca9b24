/*
 * Drives MainActivity under Robolectric through its launch state, switching on with and without
 * Wi-Fi, leaving during the wait, an unexpected stored firstRun value, reopening while MainService
 * runs, and the toolbar menu. Helpers fake the Wi-Fi connection and the running-service list in
 * shadow system services before launch. The tests then read view texts and visibilities to tell
 * the off state from the active one. Waits are simulated by advancing the main looper clock
 * instead of sleeping.
 */
package com.privelin.invowifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the launcher intent names, as the launcher does. */
    private MainActivity launch() {
        // Resolving the launcher intent also checks that the package declares MainActivity as its
        // launch entry.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume and makes it visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Drains work the activity posted during startup so the assertions see its settled state.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Registers a Wi-Fi network in the given state; tests that never call this rely on the
     * activity treating the shadow's default as not connected.
     */
    private void setWifi(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Makes the activity manager report MainService as the only running service, which the
     * activity reads on launch.
     */
    private void setServiceRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, MainService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The two states are mirror images: each shows exactly one of the two animation views, so the
     * view clicked in one state is hidden in the other.
     */
    private void assertOffState(MainActivity activity) {
        assertEquals("Service Off", text(activity, R.id.status));
        assertEquals(app.getString(R.string.caption_text), text(activity, R.id.judul));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.anim_center).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.anim_center_besar).getVisibility());
    }

    private void assertActiveState(MainActivity activity) {
        assertEquals("Active", text(activity, R.id.status));
        assertEquals(app.getString(R.string.caption_text_aktif), text(activity, R.id.judul));
        assertEquals(View.GONE, activity.findViewById(R.id.anim_center).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.anim_center_besar).getVisibility());
    }

    /** Clicks Yes on the "no Wi-Fi" alert and returns the action of the activity it starts. */
    private String yesOnWifiAlert(MainActivity activity) {
        // Takes the most recent alert, so this must follow directly on the step that raised the
        // no-Wi-Fi alert.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(app.getString(R.string.judul_dialog), shadowOf(alert).getTitle().toString());
        // Clicking the positive button makes the activity start another activity, and the action
        // of that intent is returned.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity().getAction();
    }

    /**
     * Operator name and country ISO are set before launch because they are read at startup; the
     * test expects the code "us" to appear as a country name.
     */
    @Test
    public void startShowsOffStateSimInfoAndMenu() {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkOperatorName("TestNet");
        shadowOf(tm).setSimCountryIso("us");
        MainActivity activity = launch();

        assertOffState(activity);
        assertEquals("TestNet", text(activity, R.id.sim_name));
        assertEquals("United States", text(activity, R.id.kecepatan));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Settings", toolbar.getMenu().findItem(R.id.action_settings).getTitle().toString());
        assertEquals("Search", toolbar.getMenu().findItem(R.id.action_search).getTitle().toString());
    }

    @Test
    public void switchOnWithWifiThenOff() {
        setWifi(true);
        MainActivity activity = launch();

        // Clicking anim_center shows a wait dialog, and 2.5 s of looper time is enough for it to
        // close and for switching on to finish.
        activity.findViewById(R.id.anim_center).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertActiveState(activity);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(0);
        assertEquals("Wifi Booster Active", notification.extras.getString(Notification.EXTRA_TITLE));
        // Switching on is expected to vibrate once for 500 ms.
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Switching on stores the preference defaults, so the auto-start key exists afterwards.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("pref_key_auto_start"));
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.layanan_aktif), ShadowToast.getTextOfLatestToast());

        // In the active state the large view takes the click, and one second of looper time is
        // enough to reach the off state.
        activity.findViewById(R.id.anim_center_besar).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertOffState(activity);
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.layanan_mati), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingDuringTheWaitClosesTheDialogAndSwitchesNothing() {
        setWifi(true);
        // Built without the launch helper's final idle, so the wait is still pending when the
        // activity is torn down.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.anim_center).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        // Tearing down mid-wait must dismiss the dialog and cancel the delayed switch-on, so no
        // service has started even after the full 2.5 s.
        controller.pause().stop().destroy();
        assertFalse(wait.isShowing());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void switchOnWithoutWifiOffersWifiSettings() {
        MainActivity activity = launch();

        activity.findViewById(R.id.anim_center).performClick();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("android.settings.WIFI_SETTINGS", yesOnWifiAlert(activity));
        assertNull(shadowOf(app).getNextStartedService());
        assertOffState(activity);
    }

    @Test
    public void storedFirstRunOtherThanZeroOrOneOnlyAnimates() {
        setWifi(true);
        // firstRun is stored as 2 before launch; for values other than 0 or 1 a click should show
        // no dialog and start no service.
        app.getSharedPreferences("START_UP_PREFERENCE", 0).edit().putInt("firstRun", 2).commit();
        MainActivity activity = launch();

        activity.findViewById(R.id.anim_center).performClick();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        // A null latest dialog means no dialog was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedService());
        assertOffState(activity);
    }

    @Test
    public void reopenWhileServiceRuns() {
        // With MainService listed as running, launching alone enters the active state and starts
        // the service again.
        setServiceRunning();
        setWifi(true);
        MainActivity activity = launch();
        assertActiveState(activity);
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A second launch with Wi-Fi off raises the no-Wi-Fi alert straight away, without any
        // click.
        setWifi(false);
        MainActivity withoutWifi = launch();
        assertEquals("android.settings.WIFI_SETTINGS", yesOnWifiAlert(withoutWifi));
    }

    @Test
    public void menuItemsOpenSettingsAndSearch() {
        MainActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // Calls the handler directly rather than clicking, so each call leaves exactly one started
        // activity to inspect.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings));
        assertEquals(MainSetting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_search));
        assertEquals("infomanager.ActivitySplash", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
