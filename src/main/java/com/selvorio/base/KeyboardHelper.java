/*
 * Pads a top view down by the status bar height when the activity window has a translucent status
 * bar. The height is read from the platform's status_bar_height dimension resource.
 */
package com.selvorio.base;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;

/**
 * 顶部视图的调整：窗口画到状态栏下面（透明状态栏）时，给顶部视图留出状态栏的高度
 */
public class KeyboardHelper {

    public void adjustTopView(View topView, Activity activity) {
        if (topView == null || activity == null) {
            return;
        }
        // 状态栏不透明时内容本来就在状态栏下方，无需调整
        int flags = activity.getWindow().getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
            return;
        }
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // If that dimension does not exist, the top padding becomes 0.
        int statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        // 直接设为状态栏高度，多次调用结果不变
        topView.setPadding(topView.getPaddingLeft(), statusBarHeight,
                topView.getPaddingRight(), topView.getPaddingBottom());
    }
}
