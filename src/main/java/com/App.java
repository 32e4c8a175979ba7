package com;

import android.app.Application;

/**
 * The application: keeps its instance so that code that has no Context argument can reach one.
 */
public class App extends Application {

    private static App instance;

    /**
     * Null until onCreate has run, so code that runs earlier must not rely on it.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
