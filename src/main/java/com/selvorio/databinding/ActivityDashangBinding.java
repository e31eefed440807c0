/*
 * Has no view fields, so the single constructor is a direct pass-through of both arguments to
 * ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_dashang.xml. */
public class ActivityDashangBinding extends ViewDataBinding {
    public ActivityDashangBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
