/*
 * Like the other field-less bindings here, it keeps no view references and only forwards its two
 * constructor arguments upward.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_dashang_ranging.xml. */
public class ActivityDashangRangingBinding extends ViewDataBinding {
    public ActivityDashangRangingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
