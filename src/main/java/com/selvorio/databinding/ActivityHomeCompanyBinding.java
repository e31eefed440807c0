/*
 * No fields and no findViewById calls; the root and binding component go unchanged to the
 * superclass constructor.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_home_company.xml. */
public class ActivityHomeCompanyBinding extends ViewDataBinding {
    public ActivityHomeCompanyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
