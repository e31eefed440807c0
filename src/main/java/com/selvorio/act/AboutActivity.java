/*
 * Shows the about layout under its title through PageActivity's shared setup.
 */
package com.selvorio.act;

import com.selvorio.R;

/**
 * 关于
 */
public class AboutActivity extends PageActivity {

    public AboutActivity() {
        super(R.layout.activity_about, "关于");
    }
}
