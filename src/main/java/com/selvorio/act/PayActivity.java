/*
 * Shows the membership layout under its title through PageActivity's shared setup.
 */
package com.selvorio.act;

import com.selvorio.R;

/**
 * 开通会员
 */
public class PayActivity extends PageActivity {

    public PayActivity() {
        super(R.layout.activity_pay, "开通会员");
    }
}
