/*
 * Wraps the app's default SharedPreferences in static getters and setters, each tied to one fixed
 * key string. The named accessors for user details, login flags and the per-section "date" and
 * "server" values all pass their work to the generic typed helpers at the bottom. Those helpers
 * look up the default preferences for the given Context on every call and write synchronously with
 * commit(). Date getters read through getStringdatePreference, so a key that was never set returns
 * a fixed fallback string instead of an empty one. The class holds no state of its own; everything
 * lives in the preferences file.
 */
package com.allelia.bemtc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class SharedPrefsUtils {

    /**
     * Private so the class cannot be instantiated; every member is static and needs only a
     * Context.
     */
    private SharedPrefsUtils() {
    }


    /**
     * Stored under "fcm_token"; getFcm returns an empty string, not null, until this has been
     * called.
     */
    public static void setFcm(Context context, String FCMToken) {
        setStringPreference(context, "fcm_token", FCMToken);
    }

    public static String getFcm(Context context) {
        return getStringPreference(context, "fcm_token");
    }


    /**
     * The key is "directory_date", and clearModifiedDate also writes it, so it is reset together
     * with the section date keys.
     */
    public static void setDirectory(Context context,String directory) {
        setStringPreference(context, "directory_date", directory);
    }

    /**
     * Reads through the date helper, so an unset key yields "31516200" rather than the empty
     * string the other user-field getters return.
     */
    public static String getDirectory(Context context) {
        return getStringdatePreference(context, "directory_date");
    }
    public static void setUser_id(Context context,String user_id) {
        setStringPreference(context, "user_id", user_id);
    }

    /**
     * An unset id comes back as "" from getStringPreference, so callers must test for emptiness,
     * not null.
     */
    public static String getUser_id(Context context) {
        return getStringPreference(context, "user_id");
    }
    public static void setUserHead_id(Context context,String head_id) {
        setStringPreference(context, "head_id", head_id);
    }

    public static String getUserHead_id(Context context) {
        return getStringPreference(context, "head_id");
    }

    public static void setUsername(Context context,String userName) {
        setStringPreference(context, "user_name", userName);
    }

    public static String getUsername(Context context) {
        return getStringPreference(context, "user_name");
    }
    public static void setUserphone(Context context,String phone) {
        setStringPreference(context, "user_phone", phone);
    }

    public static String getUserphone(Context context) {
        return getStringPreference(context, "user_phone");
    }

    public static void setPrayerGroup(Context context,String group) {
        setStringPreference(context, "prayer_group", group);
    }

    public static String getPrayerGroup(Context context) {
        return getStringPreference(context, "prayer_group");
    }
    public static void setPrayerGroupId(Context context,String id) {
        setStringPreference(context, "prayer_group_id", id);
    }

    public static String getPrayerGroupId(Context context) {
        return getStringPreference(context, "prayer_group_id");
    }
    public static void setProfile_pic(Context context,String image) {
        setStringPreference(context, "profile_pic", image);
    }

    public static String getProfilePic(Context context) {
        return getStringPreference(context, "profile_pic");
    }
    public static void setFamily_pic(Context context,String family) {
        setStringPreference(context, "family_pic", family);
	}

    public static String getFamily_pic(Context context) {
        return getStringPreference(context, "family_pic");
    }

    /**
     * Stored as an int; reading it back with any other typed getter would throw
     * ClassCastException.
     */
    public static void setVersion(Context context,int version) {
        setIntegerPreference(context, "version", version);
    }

    /**
     * Read with getInt and default 0, then widened to long; a missing key returns 0L.
     */
    public static long getVersion(Context context) {
        return getIntegerPreference(context, "version", 0);
    }

    /**
     * Read back by isLogin, which defaults to false when this has never been called.
     */
    public static void setLogin(Context context,boolean isLogin) {
        setBooleanPreference(context,"is_login",isLogin);
    }

    public static void set_lectionary_date(Context context,String date) {
        setStringPreference(context, "lectionary_date", date);
    }
	/**
	 * With the key unset this returns "31516200", which is also the value clearModifiedDate writes
	 * for this key.
	 */
	public static String get_lectionary_date(Context context) {
        return getStringdatePreference(context, "lectionary_date");
    }
    public static void set_AchansMessage_date(Context context,String date) {
        setStringPreference(context, "achans_message_date", date);
    }

    public static String get_AchansMessage_date(Context context) {
        return getStringdatePreference(context, "achans_message_date");
    }
    /**
     * "Server" values use separate keys from the matching local "date" keys. They also read
     * through the date helper, so an unset server key gives "31516200" as well. clearModifiedDate
     * does not touch them.
     */
    public static void set_AchansMessage_server(Context context,String date) {
        setStringPreference(context, "achans_message_date_server", date);
    }

    public static String get_AchansMessage_server(Context context) {
        return getStringdatePreference(context, "achans_message_date_server");
    }
	public static void setParish_date(Context context,String date) {
        setStringPreference(context, "parish_date", date);
    }

    public static String getParish_date(Context context) {
        return getStringdatePreference(context, "parish_date");
    }
	public static void setParish_server(Context context,String date) {
        setStringPreference(context, "parish_server", date);
    }

    public static String getParish_server(Context context) {
        return getStringdatePreference(context, "parish_server");
    }

    public static void set_Committee_date(Context context,String date) {
        setStringPreference(context, "committee_date", date);
    }

    public static String get_Committee_date(Context context) {
        return getStringdatePreference(context, "committee_date");
    }
    public static void set_Committee_server(Context context,String date) {
        setStringPreference(context, "committee_server", date);
    }

    public static String get_Committee_server(Context context) {
        return getStringdatePreference(context, "committee_server");
    }
    public static void set_prayer_meeting_date(Context context,String date) {
        setStringPreference(context, "prayer_meeting_date", date);
    }

    public static String get_prayer_meeting_date(Context context) {
        return getStringdatePreference(context, "prayer_meeting_date");
    }
    public static void set_prayer_meeting_server(Context context,String date) {
        setStringPreference(context, "prayer_meeting_server", date);
    }

    public static String get_prayer_meeting_server(Context context) {
        return getStringdatePreference(context, "prayer_meeting_server");
    }
    public static void set_church_history_date(Context context,String date) {
        setStringPreference(context, "church_history_date", date);
    }

    public static String get_church_history_date(Context context) {
        return getStringdatePreference(context, "church_history_date");
    }
    public static void set_news_event_date(Context context,String date) {
        setStringPreference(context, "news_event_date", date);
    }

    public static String get_news_event_date(Context context) {
        return getStringdatePreference(context, "news_event_date");
    }
    public static void set_news_event_server(Context context,String date) {
        setStringPreference(context, "news_event_server", date);
    }

    public static String get_news_event_server(Context context) {
        return getStringdatePreference(context, "news_event_server");
    }

    public static void set_imdoothan_date(Context context,String date) {
        setStringPreference(context, "imdoothan_date", date);
    }

    public static String get_imdoothan_date(Context context) {
        return getStringdatePreference(context, "imdoothan_date");
    }
    public static void set_imdoothan_server(Context context,String date) {
        setStringPreference(context, "imdoothan_server", date);
    }

    public static String get_imdoothan_server(Context context) {
        return getStringdatePreference(context, "imdoothan_server");
    }
    public static void set_flashnews_date(Context context,String date) {
        setStringPreference(context, "flashnews_date", date);
    }

    public static String get_flashnews_date(Context context) {
        return getStringdatePreference(context, "flashnews_date");
    }
    public static void set_flashnews_server(Context context,String date) {
        setStringPreference(context, "flashnews_server", date);
    }

    public static String get_flashnews_server(Context context) {
        return getStringdatePreference(context, "flashnews_server");
    }
    public static void set_obituary_date(Context context,String date) {
        setStringPreference(context, "obituary_date", date);
    }

    public static String get_obituary_date(Context context) {
        return getStringdatePreference(context, "obituary_date");
    }
    public static void set_obituary_server(Context context,String date) {
        setStringPreference(context, "obituary_server", date);
    }

    public static String get_obituary_server(Context context) {
        return getStringdatePreference(context, "obituary_server");
    }
    public static void set_worship_date(Context context,String date) {
        setStringPreference(context, "worship_date", date);
    }

    public static String get_worship_date(Context context) {
        return getStringdatePreference(context, "worship_date");
    }
    public static void set_worship_server(Context context,String date) {
        setStringPreference(context, "worship_server", date);
    }

    public static String get_worship_server(Context context) {
        return getStringdatePreference(context, "worship_server");
    }
    /**
     * Defaults to false, so a fresh install or a cleared store reports logged out.
     */
    public static boolean isLogin(Context context) {
        return getBooleanPreference(context,"is_login",false);
    }


    public static void setRegister(Context context,boolean is_register) {
        setBooleanPreference(context,"is_register",is_register);
    }
    /**
     * Defaults to true, so this keeps returning true until setLoginFirst(context, false) is
     * stored.
     */
    public static boolean isLoginFirst(Context context) {
        return getBooleanPreference(context,"is_login_first",true);
    }

    public static void setLoginFirst(Context context,boolean is_login_first) {
        setBooleanPreference(context,"is_login_first",is_login_first);
    }
    /**
     * The method name differs from the stored key "set_modified_date". getFlagDate reads the same
     * key, and clearModifiedDate sets it to true.
     */
    public static void setflagDate(Context context,boolean flagDate) {
        setBooleanPreference(context,"set_modified_date",flagDate);
    }
    /**
     * Returns false until clearModifiedDate or setflagDate(true) has run.
     */
    public static boolean getFlagDate(Context context) {
        return getBooleanPreference(context,"set_modified_date",false);
    }

    /**
     * Defaults to false when setRegister has never been called.
     */
    public static boolean isRegister(Context context) {
        return getBooleanPreference(context,"is_register",false);
    }

    /**
     * Coordinates are stored as strings. They are read back through getStringLatitudePreference
     * and getStringLongitudePreference, which supply fixed fallbacks.
     */
    public static void set_latitude(Context context,String latitude) {
        setStringPreference(context, "latitude", latitude);
    }
    public static void set_longitude(Context context,String longitude) {
        setStringPreference(context, "longitude", longitude);
    }
    /**
     * Writes a fixed string into each of the twelve section date keys, then raises the
     * modified-date flag. The server keys are left alone. Each setter commits on its own, so the
     * writes are not one transaction. The flag is written last, after all the date writes have
     * been issued.
     */
    public static void clearModifiedDate(Context context) {
        set_Committee_date(context,"1509790359");
        set_church_history_date(context,"1509534025");
        setParish_date(context,"1508927820");
        set_lectionary_date(context,"31516200");
        setDirectory(context,"1512462587");
        set_AchansMessage_date(context,"1509021408");
        set_prayer_meeting_date(context,"1509535543");
        set_news_event_date(context,"1511533398");
        set_imdoothan_date(context,"1508927033");
        set_flashnews_date(context,"1511778749");
        set_obituary_date(context,"1511534386");
        set_worship_date(context,"1508935191");
        setflagDate(context,true);

    }


    /**
     * Returns "" both when the key is missing and when no preferences object is available, so
     * callers never receive null from this path.
     */
    public static String getStringPreference(Context context, String key) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs != null ? sharedPrefs.getString(key, "") : "";
    }

    /**
     * The same fixed latitude string is returned when the key is missing and when preferences are
     * unavailable.
     */
    public static String getStringLatitudePreference(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs != null ? sharedPrefs.getString("latitude", "12.9603721") : "12.9603721";
    }
    /**
     * Mirrors the latitude getter: the same fallback string covers both a missing key and missing
     * preferences.
     */
    public static String getStringLongitudePreference(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs != null ? sharedPrefs.getString("longitude", "77.5416317") : "77.5416317";
    }
    /**
     * The two fallbacks differ here: a missing key gives "31516200", but missing preferences give
     * "".
     */
    public static String getStringdatePreference(Context context, String key) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs != null ? sharedPrefs.getString(key, "31516200") : "";
    }
    /**
     * Refuses null or empty keys (TextUtils.isEmpty) and returns false without writing. A null
     * value removes the key, after which getters return their defaults again. commit() writes
     * synchronously and its result says whether the change was persisted.
     */
    public static boolean setStringPreference(Context context, String key, String value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPrefs != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor edit = sharedPrefs.edit();
            edit.putString(key, value);
            return edit.commit();
        }
        return false;
    }

    /**
     * Returns defaultValue when the key is absent or preferences are unavailable; a key stored
     * with a different type throws ClassCastException.
     */
    public static float getFloatPreference(Context context, String key, float defaultValue) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs != null ? sharedPrefs.getFloat(key, defaultValue) : defaultValue;
    }

    /**
     * Unlike setStringPreference, the key is not checked for emptiness before the write.
     */
    public static boolean setFloatPreference(Context context, String key, float value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPrefs != null) {
            SharedPreferences.Editor edit = sharedPrefs.edit();
            edit.putFloat(key, value);
            return edit.commit();
        }
        return false;
    }

    /**
     * Same fallback rules as the float getter, with a long default.
     */
    public static long getLongPreference(Context context, String key, long defaultValue) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs != null ? sharedPrefs.getLong(key, defaultValue) : defaultValue;
    }

    /**
     * Commits synchronously and returns commit()'s success flag, or false if preferences are
     * unavailable.
     */
    public static boolean setLongPreference(Context context, String key, long value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPrefs != null) {
            SharedPreferences.Editor edit = sharedPrefs.edit();
            edit.putLong(key, value);
            return edit.commit();
        }
        return false;
    }

    /**
     * Backs getVersion; a missing key returns the caller's default (0 for "version").
     */
    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs != null ? sharedPrefs.getInt(key, defaultValue) : defaultValue;
    }

    /**
     * Used by setVersion; the key is written as-is, with no emptiness check.
     */
    public static boolean setIntegerPreference(Context context, String key, int value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPrefs != null) {
            SharedPreferences.Editor edit = sharedPrefs.edit();
            edit.putInt(key, value);
            return edit.commit();
        }
        return false;
    }

    /**
     * Backs every flag getter in the class. The caller's default decides the answer for a missing
     * key, for example true for "is_login_first" and false for "is_login".
     */
    public static boolean getBooleanPreference(Context context, String key,
                                               boolean defaultValue) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs != null ? sharedPrefs.getBoolean(key, defaultValue)
                : defaultValue;
    }

    /**
     * Used by setLogin, setRegister, setLoginFirst and setflagDate; each call performs its own
     * synchronous commit.
     */
    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPrefs != null) {
            SharedPreferences.Editor edit = sharedPrefs.edit();
            edit.putBoolean(key, value);
            return edit.commit();
        }
        return false;
    }

    /**
     * Clears every key in the default preferences file: login flags, user fields, section dates
     * and server values. Afterwards isLogin reads false, isLoginFirst reads true and each date
     * getter reads "31516200". The result of commit() is ignored; true is returned regardless.
     */
    public static boolean removePreference(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPrefs.edit().clear().commit();
        return true;
    }
}
