/*
 * No view references are kept; construction forwards both arguments unchanged to ViewDataBinding
 * and does nothing else.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_map_route.xml. */
public class FragmentMapRouteBinding extends ViewDataBinding {
    public FragmentMapRouteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
