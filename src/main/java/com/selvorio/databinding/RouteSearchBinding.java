/*
 * Data binding wrapper with no view fields; it only forwards the binding component and layout root
 * to ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_route2.xml. */
public class RouteSearchBinding extends ViewDataBinding {
    public RouteSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
