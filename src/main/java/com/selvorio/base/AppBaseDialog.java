/*
 * Dialog base that can show a separate two-button AlertDialog. The static form lets code that has
 * no dialog instance, such as BaseFragment, show the same confirm box from any context.
 */
package com.selvorio.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框基类，带一个“确定/取消”确认框
 */
public class AppBaseDialog extends Dialog {

    public AppBaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public void showConfirm(String title, String message, DialogInterface.OnClickListener positive,
                            DialogInterface.OnClickListener negative) {
        // Uses this dialog's context; the confirm box opens as its own AlertDialog and is not
        // placed inside this dialog.
        showConfirm(getContext(), title, message, positive, negative);
    }

    /** 确认对话框：“确定”走 positive，“取消”走 negative */
    static void showConfirm(Context context, String title, String message, DialogInterface.OnClickListener positive,
                            DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", positive)
                .setNegativeButton("取消", negative)
                .show();
    }
}
