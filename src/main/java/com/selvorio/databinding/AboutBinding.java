/*
 * Holds no view fields; its constructor only passes the binding component and root view to
 * ViewDataBinding unchanged.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_about.xml. */
public class AboutBinding extends ViewDataBinding {
    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
