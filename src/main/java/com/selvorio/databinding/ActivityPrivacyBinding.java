/*
 * Keeps a single TextView, tvContent, which is found by id under the root once at construction.
 * The field is null if the layout has no view with that id.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvorio.R;

/** Binding of activity_privacy.xml, with the views the code uses. */
public class ActivityPrivacyBinding extends ViewDataBinding {
    public final TextView tvContent;

    public ActivityPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvContent = root.findViewById(R.id.tvContent);
    }
}
