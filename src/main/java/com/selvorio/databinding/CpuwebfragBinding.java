/*
 * No view fields and no lookups; the constructor simply hands the component and root view to
 * ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of cpuwebfrag.xml. */
public class CpuwebfragBinding extends ViewDataBinding {
    public CpuwebfragBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
