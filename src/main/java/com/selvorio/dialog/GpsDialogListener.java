/*
 * Button callbacks for GpsDialog; onCancel fires only when a negative text was set.
 */
package com.selvorio.dialog;

/**
 * GpsDialog 的按钮回调
 */
public interface GpsDialogListener {
    void onConfirm();

    void onCancel();
}
