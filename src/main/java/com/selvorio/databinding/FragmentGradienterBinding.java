/*
 * Field-less binding; building it only forwards the data binding component and root view to the
 * superclass constructor.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_gradienter.xml. */
public class FragmentGradienterBinding extends ViewDataBinding {
    public FragmentGradienterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
