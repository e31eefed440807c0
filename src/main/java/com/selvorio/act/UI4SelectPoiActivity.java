/*
 * Shows the map point-picking layout under its title through PageActivity's shared setup.
 */
package com.selvorio.act;

import com.selvorio.R;

/**
 * 地图选点
 */
public class UI4SelectPoiActivity extends PageActivity {

    public UI4SelectPoiActivity() {
        super(R.layout.activity_select_poi, "地图选点");
    }
}
