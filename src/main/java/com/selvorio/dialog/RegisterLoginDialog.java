/*
 * Collects a username, password and confirmation in a bottom-anchored dialog and submits a
 * registration through AccountApi. The outcome comes back asynchronously as a LoginResultEvent on
 * EventBus. The dialog registers itself in init and unregisters when it is detached from its
 * window. The subscriber hides the loading state, shows a message and, on success, calls the
 * listener and closes. The local checks in submitRegister run in order and stop at the first
 * failure, so only input that passes them shows the loading state and reaches the API.
 */
package com.selvorio.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.selvorio.R;
import com.selvorio.act.PrivacyActivity;
import com.selvorio.data.AccountApi;
import com.selvorio.event.LoginResultEvent;
import com.selvorio.util.ScreenUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class RegisterLoginDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    /**
     * In init these three fields are bound to etPhone, etName and etName2 respectively. The field
     * names, not the ids, say which input is which.
     */
    private AppCompatEditText usernameInput, passwordInput, confirmPasswordInput;
    private CheckBox agreeCheckBox;
    private LoginSuccessListener listener;

    public RegisterLoginDialog setListener(LoginSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    public RegisterLoginDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        init();
    }

    private void init() {
        // The isRegistered check prevents a second registration of the same instance on the bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Outside touches don't close the dialog. Only the close icon, the go-to-login link or a
        // successful event close it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_register_login);
        Window window = getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            lp = window.getAttributes();
        }
        // The width is 95% of the screen, for example 1026 pixels on a 1080-wide screen. The
        // height is the full screen height minus 70 dp converted to pixels, which leaves a gap at
        // the top because the window sits at the bottom.
        if (lp != null) {
            int screenWidth = ScreenUtils.getScreenWidth(context);
            lp.width = (int) (screenWidth * 0.95);

            int screenHeight = ScreenUtils.getScreenHeight(context);
            lp.height = screenHeight - ScreenUtils.dpToPx(70, context);
            window.setAttributes(lp);
        }

        confirmPasswordInput = findViewById(R.id.etName2);
        passwordInput = findViewById(R.id.etName);
        usernameInput = findViewById(R.id.etPhone);
        agreeCheckBox = findViewById(R.id.checkbox);
        findViewById(R.id.tvAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvRegisterAndLogin).setOnClickListener(this);
        findViewById(R.id.tvGoLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginEvent(LoginResultEvent event) {
        // Runs on the main thread for every LoginResultEvent posted while this dialog is
        // registered. It hides the loading state even when the event is null.
        hideLoading();
        if (event != null) {
            if (!event.isSuccess()) {//注册失败
                // The failure text always puts the user-already-exists wording in front of the
                // event's own message.
                Toast.makeText(context, "用户已存在或" + event.getMessage(), Toast.LENGTH_SHORT).show();
            } else {//注册并登录成功
                Toast.makeText(context, "注册并登录成功", Toast.LENGTH_SHORT).show();
                // The listener is called only on success, and it is called before the dialog
                // dismisses.
                if (listener != null) listener.onLoginSuccess();
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the close icon and go-to-login fall through to a plain dismiss with no listener
            // call.
            case R.id.close:
            case R.id.tvGoLogin://去登录
                dismiss();
                break;
            case R.id.tvRegisterAndLogin://注册并登录
                // The values are trimmed, so input made only of spaces counts as empty in
                // submitRegister.
                String username = usernameInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                String confirmPassword = confirmPasswordInput.getText().toString().trim();
                submitRegister(username, password, confirmPassword);
                break;
            case R.id.tvAgreement://用户协议
                PrivacyActivity.startIntent(context, 1);
                break;
            case R.id.tvPrivacy://隐私政策
                PrivacyActivity.startIntent(context, 2);
                break;
        }
    }

    private void submitRegister(String username, String password, String confirmPassword) {
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(context, "确认密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The comparison happens after trimming, so passwords that differ only in leading or
        // trailing spaces are treated as equal.
        if (!password.equals(confirmPassword)) {
            Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!agreeCheckBox.isChecked()) {
            Toast.makeText(context, "请阅读并同意《用户协议》《隐私政策》", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading();
        // Nothing is returned here; the answer arrives later through loginEvent.
        AccountApi.register(username, password);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops later events from reaching a dialog that has been
        // dismissed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public interface LoginSuccessListener {
        void onLoginSuccess();
    }
}
