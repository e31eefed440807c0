/*
 * Shows the favorites layout under its title through PageActivity's shared setup.
 */
package com.selvorio.act;

import com.selvorio.R;

/**
 * 我的收藏
 */
public class UI4FavoriteActivity extends PageActivity {

    public UI4FavoriteActivity() {
        super(R.layout.activity_favorite, "我的收藏");
    }
}
