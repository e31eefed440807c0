/*
 * Keeps no typed views; the constructor simply hands the binding component and root on to
 * ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_route_bus.xml. */
public class MapBinding extends ViewDataBinding {
    public MapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
