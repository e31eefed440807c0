/*
 * A field-less binding whose constructor only delegates to ViewDataBinding with the same component
 * and root.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_setting.xml. */
public class ActivitySettingBinding extends ViewDataBinding {
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
