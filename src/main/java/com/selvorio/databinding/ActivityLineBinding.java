/*
 * Field-less binding whose constructor simply passes the component and root view through to
 * ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_line.xml. */
public class ActivityLineBinding extends ViewDataBinding {
    public ActivityLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
