/*
 * A bare binding: construction forwards both arguments to the superclass and stores no references
 * of its own.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_bus.xml. */
public class FragmentBusBinding extends ViewDataBinding {
    public FragmentBusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
