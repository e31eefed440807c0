/*
 * Carries no fields of its own, so callers reach views only through what ViewDataBinding offers
 * for the given root.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_basic_navi.xml. */
public class ActivityBasicNaviBinding extends ViewDataBinding {
    public ActivityBasicNaviBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
