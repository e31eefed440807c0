/*
 * Shows the offline map layout under its title through PageActivity's shared setup.
 */
package com.selvorio.act;

import com.selvorio.R;

/**
 * 离线地图
 */
public class UI4OfflineMapActivity2 extends PageActivity {

    public UI4OfflineMapActivity2() {
        super(R.layout.activity_offline_map2, "离线地图");
    }
}
