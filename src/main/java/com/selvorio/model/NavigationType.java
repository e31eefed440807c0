/*
 * Navigation modes; driving is the only constant.
 */
package com.selvorio.model;

/**
 * 导航方式
 */
public enum NavigationType {
    DRIVE
}
