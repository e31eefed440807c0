/*
 * Runs registration and login through SignInServer synchronously on the caller's thread and
 * reports each outcome as exactly one LoginResultEvent. After registering, it logs in with the
 * same credentials to get the user id. Only a full success writes the login to CacheUtils.
 */
package com.selvorio.data;

import com.selvorio.MyApplication;
import com.selvorio.event.LoginResultEvent;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.stub.SignInServer;

import de.greenrobot.event.EventBus;

/**
 * 账号接口：注册、登录。结果以 LoginResultEvent 发到 EventBus（在调用线程发出，订阅方用
 * ThreadMode.MainThread 接收）；成功时登录信息存入 CacheUtils。
 */
public class AccountApi {

    /** 注册并登录 */
    public static void register(String username, String password) {
        SignInServer server = new SignInServer(MyApplication.getInstance());
        try {
            server.register(username, password);
            // If register succeeds but this login fails, the failure event is posted and
            // CacheUtils is left unchanged.
            String userId = server.login(username, password);
            CacheUtils.setLogin(userId, username);
            EventBus.getDefault().post(new LoginResultEvent(true, "注册成功"));
        } catch (SignInServer.SignInException e) {
            // The failure event carries the exception's message as its text.
            EventBus.getDefault().post(new LoginResultEvent(false, e.getMessage()));
        }
    }

    /** 登录；密码错误或用户不存在时失败，原有登录信息不变 */
    public static void login(String username, String password) {
        try {
            String userId = new SignInServer(MyApplication.getInstance()).login(username, password);
            CacheUtils.setLogin(userId, username);
            EventBus.getDefault().post(new LoginResultEvent(true, "登录成功"));
        } catch (SignInServer.SignInException e) {
            EventBus.getDefault().post(new LoginResultEvent(false, e.getMessage()));
        }
    }
}
