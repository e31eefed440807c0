/*
 * Immutable login or registration result; LoginDialog branches on success and shows the message
 * only on failure.
 */
package com.selvorio.event;

/**
 * 登录/注册结果，由 AccountApi 通过 EventBus 发出。
 */
public class LoginResultEvent {
    private final boolean success;
    private final String message;

    public LoginResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
