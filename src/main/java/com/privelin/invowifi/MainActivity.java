/*
 * Runs the main screen. It builds the toolbar, a wait dialog, banner and interstitial ads and the
 * view references, then shows an off or active state that taps on the two centre indicators
 * toggle. The int field position holds that state, 0 for off and 1 for active; it is seeded from
 * the START_UP_PREFERENCE store and forced to 1 when MainService is already running. A tap shows
 * the wait dialog and posts a runnable on the shared handler. When it fires, the runnable either
 * switches to active, notifies and starts MainService if Wi-Fi is connected, or switches back and
 * stops the service.
 */
package com.privelin.invowifi;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.privelin.invowifi.library.AVLoadingIndicatorView;
import com.privelin.invowifi.library.CircularBarPager;
import com.nineoldandroids.animation.Animator;

import infomanager.ActivitySplash;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    /**
     * Duration, in ms, of every bar animation.
     */
    private static final int BAR_ANIMATION_TIME = 1000;
    AlertDialog aboutDialog;
    ConnectivityManager dataMtd;
    /**
     * Indeterminate wait dialog built in onCreate; each tap in state 0 or 1 shows it, and the
     * posted runnable closes it.
     */
    ProgressDialog dialog;
    ImageView gambar;
    /**
     * Shared by both click listeners for their delayed runnables; onDestroy clears everything
     * still queued on it.
     */
    private final Handler handler = new Handler();
    AlertDialog helpDialog;
    private InterstitialAd interstitial;
    TextView judul;
    TextView kecepatan;
    TextView keterangan;
    /**
     * Visible in the off state and hidden in the active state, on both click paths and in
     * onCreate.
     */
    private AVLoadingIndicatorView loading_text = null;
    /**
     * Its circular bar is animated to show the state; both listeners check the pager and its bar
     * for null before doing anything.
     */
    private CircularBarPager mCircularBarPager;
    private Toolbar mToolbar;
    AlertDialog rateDialog;
    SharedPreferences sharedPref;
    TextView sim_name;
    TextView status;
    /**
     * Centre indicator shown while off; its taps go to CenterClickListener.
     */
    private AVLoadingIndicatorView tengah = null;
    /**
     * Larger centre indicator shown while active; its taps go to CenterBigClickListener.
     */
    private AVLoadingIndicatorView tengah_besar = null;
    AlertDialog welcomeDialog;
    boolean mobileDataEnabled = false;
    /**
     * State read by both listeners: 0 off, 1 active, and any other value only animates the bar to
     * 75 on tap. It changes only inside the posted runnables, so it flips when the new state is
     * shown, not at tap time.
     */
    int position = 0;
    int posisi = 0;

    /**
     * Shows the interstitial as soon as it finishes loading, through displayInterstitial, which
     * checks isLoaded first.
     */
    class InterstitialListener extends AdListener {
        InterstitialListener() {
        }

        public void onAdLoaded() {
            MainActivity.this.displayInterstitial();
        }
    }

    /**
     * Attached to the pager in initViews; all four callbacks are empty, so bar animations trigger
     * no further action.
     */
    class BarAnimationListener implements Animator.AnimatorListener {
        BarAnimationListener() {
        }

        public void onAnimationRepeat(Animator animator) {
        }

        public void onAnimationEnd(Animator animator) {
        }

        public void onAnimationCancel(Animator animator) {
        }

        public void onAnimationStart(Animator animator) {
        }
    }

    /**
     * Attached to tengah_besar. Its body matches CenterClickListener line for line, so the branch
     * depends only on position, not on which indicator was tapped. Example: with position 1, a tap
     * shows the dialog, and 1000 ms later the views switch to off and position becomes 0.
     */
    class CenterBigClickListener implements View.OnClickListener {
        CenterBigClickListener() {
        }

        public void onClick(View v) {
            // With no pager or no bar, the tap does nothing: no dialog is shown and no runnable is
            // posted.
            if (MainActivity.this.mCircularBarPager != null && MainActivity.this.mCircularBarPager.getCircularBar() != null) {
                switch (MainActivity.this.position) {
                    // Switch-on path. If Wi-Fi is connected when the runnable fires, the state
                    // becomes active. Otherwise an alert offers Wi-Fi settings and position stays
                    // 0, so the next tap tries again.
                    case 0:
                        // The dialog cannot be cancelled, so only the posted runnable, or onDestroy,
                        // closes it.
                        // Wi-Fi is checked after the 2500 ms delay, so the state at that moment
                        // decides the result.
                        MainActivity.this.dialog.show();
                        // The handler binds to the main looper the activity is created on, so the
                        // runnable may touch views.
                        MainActivity.this.handler.postDelayed(new Runnable() {
                            public void run() {
                                MainActivity.this.dialog.dismiss();
                                // network type 1 is Wi-Fi
                                if (((ConnectivityManager) MainActivity.this.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                                    // The bar runs from 0 to 100 and position becomes 1 before the
                                    // views swap, so the next tap takes the switch-off branch.
                                    MainActivity.this.mCircularBarPager.getCircularBar().animateProgress(0, 100, BAR_ANIMATION_TIME);
                                    MainActivity.this.position = 1;
                                    MainActivity.this.tengah.setVisibility(View.GONE);
                                    MainActivity.this.tengah_besar.setVisibility(View.VISIBLE);
                                    MainActivity.this.status.setText("Active");
                                    MainActivity.this.judul.setText(MainActivity.this.getResources().getString(R.string.caption_text_aktif));
                                    MainActivity.this.keterangan.setText(MainActivity.this.getResources().getString(R.string.keterangan_aktif));
                                    MainActivity.this.loading_text.setVisibility(View.GONE);
                                    MainActivity.this.status.setTextColor(Color.parseColor("#ffffff"));
                                    MainActivity.this.status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                                    MainActivity.this.gambar.setImageResource(R.drawable.signal_hidup);
                                    NotificationManager mNotificationManager = (NotificationManager) MainActivity.this.getApplicationContext().getSystemService("notification");
                                    Bitmap largeIcon = BitmapFactory.decodeResource(MainActivity.this.getApplicationContext().getResources(), R.drawable.ic_launcher);
                                    Uri soundUri2 = RingtoneManager.getDefaultUri(2);
                                    // Notification id 0 is used on every activation, so a new one
                                    // replaces the earlier one instead of adding a second.
                                    mNotificationManager.notify(0, new NotificationCompat.Builder(MainActivity.this.getApplicationContext()).setSmallIcon(R.drawable.ic_launcher).setContentTitle("Wifi Booster Active").setTicker("Wifi Booster Active").setLargeIcon(largeIcon).setPriority(1).setContentText("Slide to remove this message..").setSound(soundUri2).build());
                                    ((Vibrator) MainActivity.this.getApplicationContext().getSystemService("vibrator")).vibrate(500);
                                    // Preference defaults are applied before MainService starts.
                                    // With readAgain false, setDefaultValues writes them only if
                                    // defaults have not been set before.
                                    MainActivity.this.sharedPref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this.getBaseContext());
                                    // Only API level 18 uses the jelly_bean_mr2 preference file;
                                    // every other level uses preferences.
                                    if (Build.VERSION.SDK_INT == 18) {
                                        PreferenceManager.setDefaultValues(MainActivity.this, R.xml.preferences_for_jelly_bean_mr2, false);
                                    } else {
                                        PreferenceManager.setDefaultValues(MainActivity.this, R.xml.preferences, false);
                                    }
                                    // Started through the activity here and stopped through the
                                    // application context on the off path; both intents name the
                                    // same MainService component.
                                    MainActivity.this.startService(new Intent(MainActivity.this.getApplicationContext(), MainService.class));
                                    Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.layanan_aktif), Toast.LENGTH_SHORT).show();
                                    // Returning here skips the alert below, which is reached only
                                    // when Wi-Fi is not connected.
                                    return;
                                }
                                // In the alert, Yes opens the system Wi-Fi settings and No only
                                // closes it; position and the views stay unchanged.
                                new AlertDialog.Builder(MainActivity.this).setTitle(MainActivity.this.getResources().getString(R.string.judul_dialog)).setMessage(MainActivity.this.getResources().getString(R.string.keterangan_dialog)).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        MainActivity.this.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                                    }
                                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert).show();
                            }
                        }, 2500);
                        return;
                    // Switch-off path: no connectivity check and a shorter 1000 ms wait. Then come
                    // the off views, position 0, MainService stopped and a toast.
                    case 1:
                        MainActivity.this.dialog.show();
                        MainActivity.this.handler.postDelayed(new Runnable() {
                            public void run() {
                                MainActivity.this.dialog.dismiss();
                                // The bar is given 100 and -100 as its progress values; -100 is
                                // the same end value onCreate uses when the service isn't running.
                                MainActivity.this.mCircularBarPager.getCircularBar().animateProgress(100, -100, BAR_ANIMATION_TIME);
                                MainActivity.this.position = 0;
                                MainActivity.this.tengah.setVisibility(View.VISIBLE);
                                MainActivity.this.tengah_besar.setVisibility(View.GONE);
                                MainActivity.this.status.setText("Service Off");
                                MainActivity.this.status.setTextColor(Color.parseColor("#519fff"));
                                MainActivity.this.status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                                MainActivity.this.gambar.setImageResource(R.drawable.signal_mati);
                                MainActivity.this.keterangan.setText(MainActivity.this.getResources().getString(R.string.keterangan));
                                MainActivity.this.loading_text.setVisibility(View.VISIBLE);
                                MainActivity.this.judul.setText(MainActivity.this.getResources().getString(R.string.caption_text));
                                MainActivity.this.getApplicationContext().stopService(new Intent(MainActivity.this.getApplicationContext(), MainService.class));
                                Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.layanan_mati), Toast.LENGTH_SHORT).show();
                            }
                        }, 1000);
                        return;
                    // Any position other than 0 or 1, such as an unexpected stored firstRun value,
                    // only animates the bar from 0 to 75. Position never changes here, so every
                    // later tap repeats this.
                    default:
                        MainActivity.this.mCircularBarPager.getCircularBar().animateProgress(0, 75, BAR_ANIMATION_TIME);
                        return;
                }
            }
        }
    }

    /**
     * Attached to tengah, the indicator shown while off. Its switch is the same as
     * CenterBigClickListener's, so a change to one path has to be made in both to keep them alike.
     */
    class CenterClickListener implements View.OnClickListener {
        CenterClickListener() {
        }

        public void onClick(View v) {
            if (MainActivity.this.mCircularBarPager != null && MainActivity.this.mCircularBarPager.getCircularBar() != null) {
                switch (MainActivity.this.position) {
                    case 0:
                        MainActivity.this.dialog.show();
                        // The runnable reads the current position only through the views and
                        // service it changes; the branch was already chosen when the tap arrived.
                        MainActivity.this.handler.postDelayed(new Runnable() {
                            public void run() {
                                MainActivity.this.dialog.dismiss();
                                // network type 1 is Wi-Fi
                                if (((ConnectivityManager) MainActivity.this.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                                    MainActivity.this.mCircularBarPager.getCircularBar().animateProgress(0, 100, BAR_ANIMATION_TIME);
                                    MainActivity.this.position = 1;
                                    MainActivity.this.tengah.setVisibility(View.GONE);
                                    MainActivity.this.tengah_besar.setVisibility(View.VISIBLE);
                                    MainActivity.this.status.setText("Active");
                                    MainActivity.this.judul.setText(MainActivity.this.getResources().getString(R.string.caption_text_aktif));
                                    MainActivity.this.keterangan.setText(MainActivity.this.getResources().getString(R.string.keterangan_aktif));
                                    MainActivity.this.loading_text.setVisibility(View.GONE);
                                    MainActivity.this.status.setTextColor(Color.parseColor("#ffffff"));
                                    MainActivity.this.status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                                    MainActivity.this.gambar.setImageResource(R.drawable.signal_hidup);
                                    NotificationManager mNotificationManager = (NotificationManager) MainActivity.this.getApplicationContext().getSystemService("notification");
                                    Bitmap largeIcon = BitmapFactory.decodeResource(MainActivity.this.getApplicationContext().getResources(), R.drawable.ic_launcher);
                                    Uri soundUri2 = RingtoneManager.getDefaultUri(2);
                                    mNotificationManager.notify(0, new NotificationCompat.Builder(MainActivity.this.getApplicationContext()).setSmallIcon(R.drawable.ic_launcher).setContentTitle("Wifi Booster Active").setTicker("Wifi Booster Active").setLargeIcon(largeIcon).setPriority(1).setContentText("Slide to remove this message..").setSound(soundUri2).build());
                                    ((Vibrator) MainActivity.this.getApplicationContext().getSystemService("vibrator")).vibrate(500);
                                    // Same preference step as the other listener: defaults are
                                    // written once, before the service start below.
                                    MainActivity.this.sharedPref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this.getBaseContext());
                                    if (Build.VERSION.SDK_INT == 18) {
                                        PreferenceManager.setDefaultValues(MainActivity.this, R.xml.preferences_for_jelly_bean_mr2, false);
                                    } else {
                                        PreferenceManager.setDefaultValues(MainActivity.this, R.xml.preferences, false);
                                    }
                                    // startService on an already running MainService delivers a
                                    // new start request to it instead of creating a second
                                    // instance.
                                    MainActivity.this.startService(new Intent(MainActivity.this.getApplicationContext(), MainService.class));
                                    Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.layanan_aktif), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                new AlertDialog.Builder(MainActivity.this).setTitle(MainActivity.this.getResources().getString(R.string.judul_dialog)).setMessage(MainActivity.this.getResources().getString(R.string.keterangan_dialog)).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        MainActivity.this.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                                    }
                                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert).show();
                            }
                        }, 2500);
                        return;
                    case 1:
                        MainActivity.this.dialog.show();
                        // The 1000 ms wait here is shorter than the 2500 ms wait on the switch-on
                        // path.
                        MainActivity.this.handler.postDelayed(new Runnable() {
                            public void run() {
                                MainActivity.this.dialog.dismiss();
                                MainActivity.this.mCircularBarPager.getCircularBar().animateProgress(100, -100, BAR_ANIMATION_TIME);
                                // Resetting position to 0 makes the next tap run the Wi-Fi check
                                // again.
                                MainActivity.this.position = 0;
                                MainActivity.this.tengah.setVisibility(View.VISIBLE);
                                MainActivity.this.tengah_besar.setVisibility(View.GONE);
                                MainActivity.this.status.setText("Service Off");
                                MainActivity.this.status.setTextColor(Color.parseColor("#519fff"));
                                MainActivity.this.status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                                MainActivity.this.gambar.setImageResource(R.drawable.signal_mati);
                                MainActivity.this.keterangan.setText(MainActivity.this.getResources().getString(R.string.keterangan));
                                MainActivity.this.loading_text.setVisibility(View.VISIBLE);
                                MainActivity.this.judul.setText(MainActivity.this.getResources().getString(R.string.caption_text));
                                MainActivity.this.getApplicationContext().stopService(new Intent(MainActivity.this.getApplicationContext(), MainService.class));
                                Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.layanan_mati), Toast.LENGTH_SHORT).show();
                            }
                        }, 1000);
                        return;
                    default:
                        // Same fallback as the other listener: only the bar moves and position
                        // keeps its odd value.
                        MainActivity.this.mCircularBarPager.getCircularBar().animateProgress(0, 75, BAR_ANIMATION_TIME);
                        return;
                }
            }
        }
    }

    /**
     * Order matters here. The wait dialog and ads are set up first. Then initViews fills the view
     * fields, which the state code below uses: mCircularBarPager, tengah, tengah_besar and the
     * text views.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.mToolbar);
        this.dialog = new ProgressDialog(this);
        this.dialog.setMessage(getResources().getString(R.string.tunggu));
        this.dialog.setIndeterminate(true);
        this.dialog.setCancelable(false);
        this.interstitial = new InterstitialAd(this);
        this.interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // One request object is shared by the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findViewById(R.id.adView)).loadAd(adRequest);
        this.interstitial.loadAd(adRequest);
        // The listener is attached just after the interstitial's loadAd call; onAdLoaded then
        // shows the ad as soon as it is ready.
        this.interstitial.setAdListener(new InterstitialListener());
        initViews();
        // Seeds position from the private START_UP_PREFERENCE file, with 0 when firstRun is
        // absent; the service check below can override it.
        this.position = getSharedPreferences("START_UP_PREFERENCE", 0).getInt("firstRun", 0);
        // A running MainService wins over the stored value: position is set to 1.
        if (isMyServiceRunning(MainService.class)) {
            this.position = 1;
            ConnectivityManager cm = (ConnectivityManager) getSystemService("connectivity");
            NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Restores the same active views as the click path, but posts no notification,
            // vibration or toast. It still calls startService, which sends the running service
            // another start request.
            if (mWifi.isConnected()) {
                this.mCircularBarPager.getCircularBar().animateProgress(0, 100, BAR_ANIMATION_TIME);
                this.tengah.setVisibility(View.GONE);
                this.tengah_besar.setVisibility(View.VISIBLE);
                this.status.setText("Active");
                this.judul.setText(getResources().getString(R.string.caption_text_aktif));
                this.keterangan.setText(getResources().getString(R.string.keterangan_aktif));
                this.loading_text.setVisibility(View.GONE);
                this.status.setTextColor(Color.parseColor("#ffffff"));
                this.status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                this.gambar.setImageResource(R.drawable.signal_hidup);
                this.sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                if (Build.VERSION.SDK_INT == 18) {
                    PreferenceManager.setDefaultValues(this, R.xml.preferences_for_jelly_bean_mr2, false);
                } else {
                    PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
                }
                startService(new Intent(getApplicationContext(), MainService.class));
                return;
            }
            // Position stays 1 here, so the next tap runs the switch-off path. "Yes" opens Wi-Fi
            // settings, as on the click paths.
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.judul_dialog)).setMessage(getResources().getString(R.string.keterangan_dialog)).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    MainActivity.this.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                }
            }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setIcon(android.R.drawable.ic_dialog_alert).show();
            return;
        }
        // Service not running: the bar gets 0 and -100, no view is changed, and position keeps the
        // stored value.
        this.mCircularBarPager.getCircularBar().animateProgress(0, -100, BAR_ANIMATION_TIME);
    }

    /**
     * Scans the services reported by ActivityManager, with Integer.MAX_VALUE as the limit so no
     * entry is cut off, and matches by fully qualified class name. It stops at the first match; an
     * empty list gives false.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        boolean running = false;
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                running = true;
                break;
            }
        }
        return running;
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * Looks up every view field in activity_main, so it has to run after setContentView; before
     * that, each findViewById returns null.
     */
    private void initViews() {
        this.mCircularBarPager = (CircularBarPager) findViewById(R.id.circularBarPager);
        this.tengah = (AVLoadingIndicatorView) findViewById(R.id.anim_center);
        this.tengah_besar = (AVLoadingIndicatorView) findViewById(R.id.anim_center_besar);
        this.loading_text = (AVLoadingIndicatorView) findViewById(R.id.loading_text);
        this.status = (TextView) findViewById(R.id.status);
        this.gambar = (ImageView) findViewById(R.id.gambar);
        this.judul = (TextView) findViewById(R.id.judul);
        this.keterangan = (TextView) findViewById(R.id.keterangan);
        this.sim_name = (TextView) findViewById(R.id.sim_name);
        this.kecepatan = (TextView) findViewById(R.id.kecepatan);
        // The network operator name reported by TelephonyManager becomes the sim_name text.
        String nama_sim = ((TelephonyManager) getApplicationContext().getSystemService("phone")).getNetworkOperatorName();
        this.sim_name.setText(nama_sim);
        TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService("phone");
        telephonyManager.getSimCountryIso();
        // A Locale with an empty language and the SIM country code gives that country's name in
        // the device language. For example, code "id" under an English default locale yields
        // "Indonesia".
        Locale loc = new Locale("", telephonyManager.getSimCountryIso());
        loc.getDisplayCountry();
        this.kecepatan.setText(loc.getDisplayCountry());
        // Each centre indicator gets its own listener instance; both read and write the shared
        // position field.
        this.mCircularBarPager.addListener(new BarAnimationListener());
        this.tengah.setOnClickListener(new CenterClickListener());
        this.tengah_besar.setOnClickListener(new CenterBigClickListener());
    }

    /**
     * Closes each of the four AlertDialog fields that has been assigned, skipping the null ones.
     */
    protected void onPause() {
        super.onPause();
        if (this.aboutDialog != null) {
            this.aboutDialog.dismiss();
        }
        if (this.helpDialog != null) {
            this.helpDialog.dismiss();
        }
        if (this.welcomeDialog != null) {
            this.welcomeDialog.dismiss();
        }
        if (this.rateDialog != null) {
            this.rateDialog.dismiss();
        }
    }

    /**
     * Drops the click runnables still waiting, so none acts on the destroyed activity, and closes the
     * wait dialog they would have closed.
     */
    protected void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
        // Calling dismiss on a dialog that is not showing has no effect, so this runs whether or
        // not a tap was pending.
        this.dialog.dismiss();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Settings opens MainSetting and search opens ActivitySplash, and both return true. Other
     * items go to the superclass, and its answer is returned.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        Intent myIntent;
        switch (item.getItemId()) {
            case R.id.action_settings:
                myIntent = new Intent(this, MainSetting.class);
                startActivity(myIntent);
                break;
            case R.id.action_search:
                myIntent = new Intent(this, ActivitySplash.class);
                startActivity(myIntent);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Shows the interstitial only once it has loaded; otherwise nothing happens.
     */
    public void displayInterstitial() {
        if (this.interstitial.isLoaded()) {
            this.interstitial.show();
        }
    }

    /**
     * Returns true whenever the system reports an active default network, of any type, without
     * asking whether it is connected.
     */
    private boolean isNetworkConnected() {
        return ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo() != null;
    }
}
