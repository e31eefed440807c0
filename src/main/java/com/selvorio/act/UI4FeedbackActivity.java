/*
 * Shows the feedback layout under its title through PageActivity's shared setup.
 */
package com.selvorio.act;

import com.selvorio.R;

/**
 * 意见反馈
 */
public class UI4FeedbackActivity extends PageActivity {

    public UI4FeedbackActivity() {
        super(R.layout.activity_feedback, "意见反馈");
    }
}
