/*
 * Shows a consent dialog that can't be cancelled, with links to two agreement screens plus agree
 * and decline buttons. The welcome line is built from the app name at construction. Tapping a link
 * opens PrivacyActivity and leaves the dialog open. Either button dismisses the dialog and then
 * reports the choice to the listener.
 */
package com.selvorio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvorio.R;
import com.selvorio.act.PrivacyActivity;
import com.selvorio.util.AppConfig;

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    private PrivacyListener listener;
    private Context context;

    public PrivacyDialog setListener(PrivacyListener listener) {
        this.listener = listener;
        return this;
    }

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_privacy);
        // The back press can't close the dialog, so it only goes away through the agree or decline
        // buttons.
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        // The width becomes 90% of the screen width, read through the Activity's display metrics,
        // so the context must be an Activity.
        if (lp != null) {
            //获取Activity
            Activity act = (Activity) context;
            //获取全局的显示参数
            DisplayMetrics dm = new DisplayMetrics();
            //获取当前显示器参数
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);
            //宽度
            int screenWidth = dm.widthPixels;
            //设置弹框宽度
            lp.width = (int) (screenWidth * 0.9);
            window.setAttributes(lp);
        }

        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvUserAgreement).setOnClickListener(this);
        findViewById(R.id.btOpen).setOnClickListener(this);
        findViewById(R.id.btClose).setOnClickListener(this);
        TextView welcome = findViewById(R.id.tvWelcome);
        welcome.setText("感谢您使用" + AppConfig.getAppName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPrivacy://隐私
                // The privacy link opens PrivacyActivity with 2 and the agreement link opens it
                // with 1. In both cases the dialog stays showing underneath.
                PrivacyActivity.startIntent(context, 2);
                break;
            case R.id.tvUserAgreement://用户
                PrivacyActivity.startIntent(context, 1);
                break;
            case R.id.btOpen:
                // The dialog is dismissed before the listener is called. With no listener set, the
                // choice is simply dropped.
                dismiss();
                if (listener != null) listener.onAgree();
                break;
            case R.id.btClose:
                dismiss();
                if (listener != null) listener.onDecline();
                break;
        }
    }

    public interface PrivacyListener {
        void onAgree();

        void onDecline();
    }
}
