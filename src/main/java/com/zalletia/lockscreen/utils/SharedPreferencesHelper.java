/*
 * Wraps one private SharedPreferences file behind a lazily made singleton. Builder(Context) must
 * run before any getter or setter, because until then mPreferences is null and every call throws
 * NullPointerException.
 */
package com.zalletia.lockscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置存储（单例），使用前需先 Builder(Context)
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "lock_screen_config";
    private static SharedPreferencesHelper sInstance;
    /**
     * Replaced on each Builder call, but always from the same file name, so the stored values stay
     * the same.
     */
    private SharedPreferences mPreferences;

    private SharedPreferencesHelper() {
    }

    public synchronized static SharedPreferencesHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreferencesHelper();
        }
        return sInstance;
    }

    /**
     * Returns this so callers can chain getInstance().Builder(context) with a get or put.
     */
    public SharedPreferencesHelper Builder(Context context) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return this;
    }

    /**
     * The one-argument getters fall back to false, 0, 0f and "" when the key is missing.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    public float getFloat(String key, float defValue) {
        return mPreferences.getFloat(key, defValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the new value.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void putFloat(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
