/*
 * Static access to two private SharedPreferences files: one holds the logged-in user id and user
 * name, the other holds string config values. Every getter reads the file again, so callers see
 * setLogin's values at once. Logged-in status comes from a non-empty user id, and paid access adds
 * a BillingServer query on top.
 */
package com.selvorio.net.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvorio.MyApplication;
import com.selvorio.net.api.constants.FeatureEnum;
import com.selvorio.stub.BillingServer;

/**
 * 本机缓存：登录信息和应用配置（SharedPreferences）。会员权限向计费服务查询，不在本地保存。
 */
public class CacheUtils {
    private static final String PREFS_LOGIN = "cache_login";
    /** 应用配置，值均为字符串，如 need_pay=false、mapvr_image_url_prefix=https://... */
    private static final String PREFS_CONFIG = "app_config";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";

    private static SharedPreferences prefs(String name) {
        return MyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        // Logged out means the stored id is empty, which includes the case where the key was never
        // written.
        return !getLoginData().getUserId().isEmpty();
    }

    /** Never null; the user id is empty when logged out. */
    public static LoginData getLoginData() {
        return new LoginData(prefs(PREFS_LOGIN).getString(KEY_USER_ID, ""));
    }

    /** Never null; the user name is empty when logged out. The password is not kept. */
    public static UserPassword getUserPassword() {
        return new UserPassword(prefs(PREFS_LOGIN).getString(KEY_USER_NAME, ""));
    }

    public static void setLogin(String userId, String userName) {
        // apply writes to disk asynchronously, but the in-memory values change at once, so isLogin
        // reflects the new id straight away.
        prefs(PREFS_LOGIN).edit().putString(KEY_USER_ID, userId).putString(KEY_USER_NAME, userName).apply();
    }

    /** 已登录且计费服务确认已付费才可用 */
    public static boolean canUse(FeatureEnum feature) {
        // isLogin runs first, so no billing query is made while logged out.
        return isLogin() && BillingServer.hasPaid(getLoginData().getUserId());
    }

    /** 是否需要付费，默认需要 */
    public static boolean isNeedPay() {
        // Only the text false, in any letter case, turns payment off: FALSE gives false, while a
        // missing key or the value no gives true.
        return !"false".equalsIgnoreCase(getConfig("need_pay", "true"));
    }

    public static String getConfig(String key, String defaultValue) {
        return prefs(PREFS_CONFIG).getString(key, defaultValue);
    }

    public static class LoginData {
        private final String userId;

        LoginData(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class UserPassword {
        private final String userName;

        UserPassword(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
