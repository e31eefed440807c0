/*
 * Builds and shows an AlertDialog from a title, a message and a confirm text, and adds a cancel
 * button only when setNegativeText was called. The setters return this for chaining and must run
 * before show, because show reads the fields at that moment. Each show builds a fresh dialog.
 */
package com.selvorio.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * GPS 提示框：显示说明文字，确认按钮走 onConfirm，取消按钮走 onCancel
 */
public class GpsDialog {

    private Context context;
    private String title;
    private String message;
    private String confirmText;
    private String negativeText;
    private GpsDialogListener listener;

    public GpsDialog(Context context, String title, String message, String confirmText) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
    }

    /** 不设置时没有取消按钮 */
    public GpsDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public GpsDialog setListener(GpsDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * cancelable decides whether the back key can close the dialog; closing it that way calls
     * neither listener method, because only the two buttons invoke the listener, and a null
     * listener is skipped.
     */
    public void show(boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, (dialog, which) -> {
                    if (listener != null) listener.onConfirm();
                });
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                if (listener != null) listener.onCancel();
            });
        }
        builder.show();
    }
}
