/*
 * Keeps the application object in a static field once it is created and builds one Google
 * Analytics tracker, named after the package, on first use. trackScreenView sends a screen-view
 * hit through that tracker.
 */
package com.allelia.bemtc.app;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: holds the one analytics tracker that screens report their views to.
 */
public class App extends Application {
    private static App mInstance;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this has run.
        mInstance = this;
    }

    public static synchronized App getInstance() {
        return mInstance;
    }

    public synchronized Tracker getDefaultTracker() {
        // The method is synchronized, so concurrent first calls still create only one tracker.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        }
        return mTracker;
    }

    public void trackScreenView(String screenName) {
        Tracker tracker = getDefaultTracker();
        // The screen name stays set on the tracker, so later hits carry it until it is changed.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
