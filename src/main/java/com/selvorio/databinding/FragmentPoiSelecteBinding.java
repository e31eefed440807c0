/*
 * Declares no fields and performs no lookups; its constructor only hands component and root to
 * ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_poi_selecte.xml. */
public class FragmentPoiSelecteBinding extends ViewDataBinding {
    public FragmentPoiSelecteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
