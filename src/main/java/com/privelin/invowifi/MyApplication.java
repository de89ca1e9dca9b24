/*
 * Keeps a static reference to the application object; getInstance returns null until onCreate has
 * run.
 */
package com.privelin.invowifi;

import android.app.Application;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
