/*
 * No fields of its own; the constructor forwards the binding component and root view unchanged to
 * ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_select_poi.xml. */
public class ActivitySelectPoiBinding extends ViewDataBinding {
    public ActivitySelectPoiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
