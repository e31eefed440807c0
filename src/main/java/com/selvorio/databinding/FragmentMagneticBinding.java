/*
 * Has no typed views, and its constructor performs no lookups, only passing both arguments to
 * ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_magnetic.xml. */
public class FragmentMagneticBinding extends ViewDataBinding {
    public FragmentMagneticBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
