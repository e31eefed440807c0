/*
 * Location permission helpers. They check every permission in a list, and they run a callback only
 * when location is already granted. Otherwise they explain the need in a dialog and send the user
 * to this app's system settings page. That page is started through the fragment with request code
 * 9001, so the result comes back to that fragment's onActivityResult. Neither callback fires on
 * that path, so the permissions have to be checked again there.
 */
package com.selvorio.util;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selvorio.MyApplication;

/**
 * 定位权限的检查与申请。没有权限时说明原因，再打开本应用的设置页让用户开启（返回时请求码 9001）
 */
public class PermissionUtils {

    /** 从设置页返回时的请求码（RadarFragment 按 9001 处理） */
    private static final int REQUEST_APP_SETTINGS = 9001;

    /**
     * hasPermissions succeeds with this array only when both fine and coarse location are granted.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission that is not granted; an empty array counts as all granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** 已获得定位权限时才执行 */
    public static void runOnAward(GpsAwardCallback callback) {
        // Uses the application context, so no activity is needed. When permission is missing, the
        // callback is skipped and nothing is requested.
        if (hasPermissions(MyApplication.getInstance(), LOCATION_PERMISSIONS)) {
            callback.onAward();
        }
    }

    public static String permissionHint() {
        return "定位、卫星和指南针功能需要定位权限，请在接下来的设置页面中打开本应用的“位置信息”权限。";
    }

    /**
     * 权限都已获得时直接 onGranted；否则显示 hint，确定后打开本应用的设置页，取消则 onDenied
     */
    public static void requestPermissions(Fragment fragment, String hint, String[] permissions,
                                          PermissionCallback callback) {
        Context context = fragment.requireContext();
        if (hasPermissions(context, permissions)) {
            callback.onGranted();
            return;
        }
        // The dialog cannot be dismissed by the back key or by tapping outside, so one of the two
        // buttons decides. Choosing settings calls neither callback.
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(hint)
                .setCancelable(false)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    fragment.startActivityForResult(intent, REQUEST_APP_SETTINGS);
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onDenied())
                .show();
    }

    public interface GpsAwardCallback {
        void onAward();
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * 雷达页定位按钮的回调：获得权限时调用方已开始定位，这里无事可做；被拒绝时提示无法定位
     */
    public static class LocationPermission implements PermissionCallback {

        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
            // The toast uses the application context, so it does not depend on the fragment still
            // being attached.
            Toast.makeText(MyApplication.getInstance(), "未获得定位权限，无法定位", Toast.LENGTH_SHORT).show();
        }
    }
}
