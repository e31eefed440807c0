/*
 * Holds no views itself; the constructor is a plain pass-through of the binding component and root
 * to the superclass.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_offline_map.xml. */
public class ActivityOfflineMapBinding extends ViewDataBinding {
    public ActivityOfflineMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
