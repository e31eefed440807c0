/*
 * Shows a fixed-width upsell dialog whose close icon dismisses it and whose card leads to
 * PayActivity. A logged-in user goes to payment at once. Otherwise a LoginDialog opens on top, and
 * once its success callback fires, payment opens and this dialog closes.
 */
package com.selvorio.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.selvorio.R;
import com.selvorio.act.PayActivity;
import com.selvorio.net.api.CacheUtils;

public class VipDialog extends BaseDialog implements View.OnClickListener {

    private Context context;

    public VipDialog(@NonNull Context context) {
        super(context, R.style.translationDialogTheme);
        this.context = context;
        init();
    }

    /**
     * This works any time after construction because the constructor has already set the layout.
     * If the layout has no tvDes, the text is ignored.
     */
    public void setDescription(String description) {
        TextView tvDes = findViewById(R.id.tvDes);
        if (tvDes != null) {
            tvDes.setText(description);
        }
    }

    private void init() {
        // Outside touches don't close the dialog; only the close icon or going to payment does.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_vip);
        Window window = getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        // The width is 90% of the screen width reported by the display utility, for example 972
        // pixels on a 1080-wide screen.
        if (lp != null) {
            //宽度
            int screenWidth = com.yingyongduoduo.ad.utils.DisplayUtil.getScreenWidth(context);
            //设置弹框宽度
            lp.width = (int) (screenWidth * 0.9);
            window.setAttributes(lp);
        }
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.cardGoVip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.cardGoVip://升级成为VIP
                // Login state is checked on each tap, so a user who logged in elsewhere goes
                // straight to payment.
                if (!CacheUtils.isLogin()) {
                    Toast.makeText(context, "当前未登录，请先登录", Toast.LENGTH_SHORT).show();
                    // This dialog stays open underneath the login dialog, and if login never
                    // succeeds it remains showing.
                    new LoginDialog(context)
                            .setOnLoginSuccess(() -> {
                                goToPay();
                            })
                            .show();
                } else {
                    context.startActivity(new Intent(context, PayActivity.class));
                    dismiss();
                }
                break;
        }
    }


    /**
     * Called from the login callback, so the payment screen opens only after a successful login
     * and then this dialog closes.
     */
    private void goToPay() {
        context.startActivity(new Intent(context, PayActivity.class));
        dismiss();
    }
}
