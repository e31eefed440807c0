/*
 * Shows the settings layout under its title through PageActivity's shared setup.
 */
package com.selvorio.act;

import com.selvorio.R;

/**
 * 设置
 */
public class UI4SettingActivity extends PageActivity {

    public UI4SettingActivity() {
        super(R.layout.activity_setting, "设置");
    }
}
