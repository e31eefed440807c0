/*
 * Holds no view fields; its constructor forwards the component and root view to ViewDataBinding
 * unchanged.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_world.xml. */
public class FragmentWorldBinding extends ViewDataBinding {
    public FragmentWorldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
