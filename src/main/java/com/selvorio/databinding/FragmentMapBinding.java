/*
 * Keeps no fields; the constructor is a pass-through of component and root view to the superclass.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_map.xml. */
public class FragmentMapBinding extends ViewDataBinding {
    public FragmentMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
