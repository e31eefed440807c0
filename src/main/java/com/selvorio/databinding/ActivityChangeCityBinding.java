/*
 * An empty wrapper around the root view: the constructor forwards component and root to
 * ViewDataBinding and nothing else.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_change_city.xml. */
public class ActivityChangeCityBinding extends ViewDataBinding {
    public ActivityChangeCityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
