/*
 * Shows the news layout under its title through PageActivity's shared setup.
 */
package com.selvorio.act;

import com.selvorio.R;

/**
 * 资讯
 */
public class UI4ZiXunActivity extends PageActivity {

    public UI4ZiXunActivity() {
        super(R.layout.activity_zixun, "资讯");
    }
}
