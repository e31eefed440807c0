/*
 * Holds no view fields; its constructor delegates to ViewDataBinding with the component and root,
 * doing nothing more.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_gps_speed.xml. */
public class FragmentGpsSpeedBinding extends ViewDataBinding {
    public FragmentGpsSpeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
