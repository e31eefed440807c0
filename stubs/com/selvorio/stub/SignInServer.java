// Stand-in for the app's sign-in (account) service, which is not served: accounts are kept on this
// machine in SharedPreferences; a password is stored only as a salted SHA-256 hash.
package com.selvorio.stub;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class SignInServer {
    private static final String PREFS = "sign_in_server";

    private final SharedPreferences prefs;

    public SignInServer(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Creates the account and returns its user id; fails when the name is taken. */
    public synchronized String register(String name, String password) throws SignInException {
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
            throw new SignInException("用户名或密码为空");
        }
        if (prefs.contains(key(name))) {
            throw new SignInException("该用户名已被注册");
        }
        String userId = UUID.randomUUID().toString().replace("-", "");
        String salt = UUID.randomUUID().toString();
        try {
            JSONObject account = new JSONObject();
            account.put("id", userId);
            account.put("salt", salt);
            account.put("hash", hash(salt, password));
            prefs.edit().putString(key(name), account.toString()).apply();
        } catch (JSONException e) {
            throw new SignInException("注册失败");
        }
        return userId;
    }

    /** Returns the user id when the name exists and the password is right. */
    public synchronized String login(String name, String password) throws SignInException {
        String stored = name == null ? null : prefs.getString(key(name), null);
        if (stored == null) {
            throw new SignInException("用户不存在");
        }
        try {
            JSONObject account = new JSONObject(stored);
            if (password == null || !hash(account.getString("salt"), password).equals(account.getString("hash"))) {
                throw new SignInException("密码错误");
            }
            return account.getString("id");
        } catch (JSONException e) {
            throw new SignInException("账号数据损坏");
        }
    }

    private static String key(String name) {
        return "user." + name;
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A refusal; the message is shown to the user. */
    public static class SignInException extends Exception {
        public SignInException(String message) {
            super(message);
        }
    }
}
