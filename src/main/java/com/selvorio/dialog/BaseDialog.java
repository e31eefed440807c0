/*
 * Dialog base that can lay a separate, non-cancelable progress dialog over itself and can size its
 * own window to 90% of the screen width. showLoading and hideLoading share one lazily built
 * loading dialog, so both can be called repeatedly in any order. Subclasses here call
 * centerAtNinetyPercentWidth after setContentView.
 */
package com.selvorio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.yingyongduoduo.ad.utils.DisplayUtil;

/**
 * 对话框基类，可在上面显示一个不可取消的加载圈
 */
public class BaseDialog extends Dialog {

    /**
     * Null until the first showLoading, then built once and reused for every later call.
     */
    private Dialog loadingDialog;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Showing while already visible does nothing; because back cannot close the spinner, each path
     * that shows it needs a matching hideLoading.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getContext());
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(getContext()));
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing if showLoading was never called or the spinner is already gone.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** 居中显示，宽度为屏幕的 90% */
    protected void centerAtNinetyPercentWidth() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is in pixels and truncated: a 1080-pixel screen gives 1080 × 0.9 = 972,
            // and 1081 gives 972.9, cut to 972.
            lp.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.9);
            window.setAttributes(lp);
        }
    }
}
