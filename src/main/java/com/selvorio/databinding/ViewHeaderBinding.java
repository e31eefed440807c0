/*
 * Data binding wrapper with no view fields; it only forwards the binding component and layout root
 * to ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of view_header.xml. */
public class ViewHeaderBinding extends ViewDataBinding {
    public ViewHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
