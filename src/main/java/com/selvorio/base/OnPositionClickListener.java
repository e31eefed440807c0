/*
 * Callback that reports only the clicked item's position.
 */
package com.selvorio.base;

/**
 * 按位置报告的点击
 */
public interface OnPositionClickListener {
    void onItemClick(int position);
}
