/*
 * Holds only a position-based click callback interface; the class itself keeps no state.
 */
package com.selvorio.dialog;

/**
 * 城市选择；项目中只用到它的点击回调（CityCodeAdapter）
 */
public class CitySelectDialog {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
