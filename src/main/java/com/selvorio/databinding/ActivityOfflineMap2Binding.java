/*
 * No view references are declared; constructing it only forwards the component and root view to
 * ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_offline_map2.xml. */
public class ActivityOfflineMap2Binding extends ViewDataBinding {
    public ActivityOfflineMap2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
