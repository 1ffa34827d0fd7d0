/*
 * Keeps the application context in a static field when onCreate runs and initialises LitePal
 * there, before any activity reads from it.
 */
package com.zenreria.zdzq;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
    }

    public static Context getContext() {
        return context;
    }
}
