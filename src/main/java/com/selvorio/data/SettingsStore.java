/*
 * Reads and writes a few boolean flags in the app-private "settings" preferences, fetched anew
 * from the application instance on every call.
 */
package com.selvorio.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvorio.MyApplication;

/**
 * 存在本机的设置项
 */
public class SettingsStore {

    private static final String PREFS = "settings";

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 记住“附近”勾选状态 */
    public static void setNearbyChecked(boolean checked) {
        prefs().edit().putBoolean("nearby_checked", checked).apply();
    }

    /** 用户是否已同意隐私政策 */
    public static boolean isPrivacyAgreed() {
        return prefs().getBoolean("privacy_agreed", false);
    }

    /** 记住用户已同意隐私政策 */
    public static void setPrivacyAgreed() {
        // Only ever writes true; isPrivacyAgreed returns false until this has run once, and apply
        // saves without blocking the caller.
        prefs().edit().putBoolean("privacy_agreed", true).apply();
    }
}
