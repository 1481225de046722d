package com.white.med;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** Process start: sets up the libraries that need the application before the first screen. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
