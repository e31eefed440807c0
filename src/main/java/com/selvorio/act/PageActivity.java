/*
 * Base for simple screens: a subclass passes its layout and title through its constructor, and
 * onCreate inflates that layout with data binding and then sets the title.
 */
package com.selvorio.act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

/**
 * A screen that opens its layout through data binding under a title.
 */
public class PageActivity extends AppCompatActivity {

    private final int layoutId;
    private final String title;

    protected PageActivity(int layoutId, String title) {
        this.layoutId = layoutId;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, layoutId);
        setTitle(title);
    }
}
