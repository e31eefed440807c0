/*
 * Collects a user name and password, starts AccountApi.login, and waits for the outcome as a
 * LoginResultEvent delivered on the main thread through EventBus. The dialog subscribes in its
 * constructor and unsubscribes when its window detaches, so results that arrive after detaching
 * are not seen. While a request is pending, a blocking spinner covers the dialog. On success it
 * toasts, notifies the listener and closes; on failure it shows the event's message and keeps the
 * typed fields for another try.
 */
package com.selvorio.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.selvorio.R;
import com.selvorio.data.AccountApi;
import com.selvorio.event.LoginResultEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 登录对话框。结果经 EventBus 的 LoginResultEvent 返回；"注册账号" 打开 RegisterLoginDialog，
 * 注册成功即算登录成功。
 */
public class LoginDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private EditText etUserName, etPassword;
    private LoginListener listener;
    /**
     * True only between this dialog's own login request and its result. RegisterLoginDialog's
     * results also arrive as LoginResultEvent and must not be taken as this dialog's.
     */
    private boolean waiting = false;

    public LoginDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        init();
    }

    public LoginDialog setListener(LoginListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Alias of setListener; either call replaces any earlier listener.
     */
    public LoginDialog setOnLoginSuccess(LoginListener listener) {
        return setListener(listener);
    }

    private void init() {
        // The isRegistered check keeps init from registering the same object with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_login);
        centerAtNinetyPercentWidth();
        etUserName = findViewById(R.id.etUserName);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.tvRegister).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.close == id) {
            dismiss();
        } else if (R.id.tvLogin == id) {
            // Both fields are trimmed, so input made only of spaces counts as empty and is
            // rejected below, before any spinner or request.
            String username = etUserName.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Set before the request starts, so a result delivered during the login call is still
            // accepted; the spinner stays up until loginEvent handles that result.
            waiting = true;
            showLoading();
            AccountApi.login(username, password);
        } else if (R.id.tvRegister == id) {
            // 注册成功即登录成功
            new RegisterLoginDialog(context).setListener(() -> {
                // Registration success takes the same path as a login success: the listener runs
                // and this dialog closes, without the waiting flag or spinner being involved.
                if (listener != null) listener.onLoginSuccess();
                dismiss();
            }).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginEvent(LoginResultEvent event) {
        // Any event with no pending request is ignored, and clearing the flag next means a second
        // result for the same click is dropped too.
        if (!waiting || event == null) {
            return;
        }
        waiting = false;
        hideLoading();
        if (event.isSuccess()) {
            Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
            if (listener != null) listener.onLoginSuccess();
            dismiss();
        } else {
            // Failure leaves the dialog open with its fields filled, so the user can retry; the
            // text after the colon comes straight from the event and may be null.
            Toast.makeText(context, "登录失败：" + event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public interface LoginListener {
        void onLoginSuccess();
    }
}
