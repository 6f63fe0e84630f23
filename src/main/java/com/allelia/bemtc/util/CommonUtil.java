package com.allelia.bemtc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

/**
 * Static helpers shared by the screens and the sync.
 */
public class CommonUtil {

    /**
     * The key every request carries; a new one for each request.
     */
    public static String generateKey(Context context) {
        // Random each call, so two requests never carry the same key.
        return UUID.randomUUID().toString();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Local time of the given day and minute in epoch seconds; month runs from 1 to 12.
     */
    public static long getTimeStamp(int year, int month, int day, int hour, int min) {
        Calendar calendar = Calendar.getInstance();
        // Clears every field, seconds and milliseconds included, so the same inputs always give
        // the same value.
        calendar.clear();
        // Calendar counts months from 0, so month 1 becomes January.
        calendar.set(year, month - 1, day, hour, min);
        // Integer division drops the milliseconds, which are 0 after clear() anyway.
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * The month's name, 1 being January.
     */
    public static String getMonth(int month) {
        // The names are always English, whatever the device locale; a month outside 1 to 12 throws
        // ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
    }
}
