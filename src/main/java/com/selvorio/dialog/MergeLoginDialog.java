/*
 * Asks for an earlier account's name and password, signs in to that account through SignInServer
 * to get its user id, and then asks BillingServer to move its membership to the user id currently
 * cached as logged in. The steps run in order within the click handling. A failure at either step
 * shows a toast and leaves the dialog open, and the listener hears only of success.
 */
package com.selvorio.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.selvorio.R;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.stub.BillingServer;
import com.selvorio.stub.SignInServer;

/**
 * 恢复会员：输入之前购买会员的账号和密码，把它的会员转到当前登录的账号。只有原账号确实付过费才成功，
 * 成功时才回调 listener。
 */
public class MergeLoginDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private EditText etUserName, etPassword;
    private MergeListener listener;

    public MergeLoginDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        init();
    }

    public MergeLoginDialog setListener(MergeListener listener) {
        this.listener = listener;
        return this;
    }

    private void init() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_merge_login);
        centerAtNinetyPercentWidth();
        etUserName = findViewById(R.id.etUserName);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.close == id) {
            dismiss();
        } else if (R.id.tvConfirm == id) {
            String username = etUserName.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            // The input is trimmed, so blank or space-only fields stop here without any server
            // call.
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                Toast.makeText(context, "请输入原账号的用户名和密码", Toast.LENGTH_SHORT).show();
                return;
            }
            restore(username, password);
        }
    }

    private void restore(String username, String password) {
        String earlierUserId;
        try {
            // A SignInException ends the restore with its message shown, and no billing call is
            // made.
            earlierUserId = new SignInServer(context).login(username, password);
        } catch (SignInServer.SignInException e) {
            Toast.makeText(context, "恢复失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The target id is read from the login cache at this moment; a false result means the
        // earlier account had no membership to move.
        if (!BillingServer.restoreMembership(earlierUserId, CacheUtils.getLoginData().getUserId())) {
            Toast.makeText(context, "恢复失败：该账号没有会员", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when both sign-in and transfer succeed, after which the dialog closes.
        if (listener != null) listener.onMergeSuccess();
        dismiss();
    }

    public interface MergeListener {
        void onMergeSuccess();
    }
}
