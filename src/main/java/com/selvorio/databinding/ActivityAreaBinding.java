/*
 * A bare binding with no view references; construction does nothing beyond forwarding both
 * arguments to the superclass.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_area.xml. */
public class ActivityAreaBinding extends ViewDataBinding {
    public ActivityAreaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
