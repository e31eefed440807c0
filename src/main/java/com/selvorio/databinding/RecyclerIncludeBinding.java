/*
 * Data binding wrapper with no view fields; the constructor only passes the binding component and
 * layout root on to ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_safe_help.xml. */
public class RecyclerIncludeBinding extends ViewDataBinding {
    public RecyclerIncludeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
