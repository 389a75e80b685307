package com.nortezo.pkz_jwa_sps.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in named preference files: the login flag ("login"/"login"), the permission
 * flag, the located city and the parking search history. Writes commit synchronously.
 */
public class LoginStateUtil {

    private static SharedPreferences preferences(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return preferences(context, fileName).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        preferences(context, fileName).edit().putBoolean(key, value).commit();
    }

    /**
     * True only once putBoolean has stored true under the key; false when never set.
     */
    public static boolean checkLogin(Context context, String fileName, String key) {
        return getBoolean(context, fileName, key, false);
    }

    /**
     * Null when the key has never been written.
     */
    public static String getStringPref(Context context, String fileName, String key) {
        return preferences(context, fileName).getString(key, null);
    }

    public static void putStringPref(Context context, String fileName, String key, String value) {
        preferences(context, fileName).edit().putString(key, value).commit();
    }

    public static void saveString(Context context, String fileName, String key, String value) {
        putStringPref(context, fileName, key, value);
    }
}
