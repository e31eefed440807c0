/*
 * Shows the share layout under its title through PageActivity's shared setup.
 */
package com.selvorio.act;

import com.selvorio.R;

/**
 * 分享
 */
public class UI4ShareActivity extends PageActivity {

    public UI4ShareActivity() {
        super(R.layout.activity_share, "分享");
    }
}
