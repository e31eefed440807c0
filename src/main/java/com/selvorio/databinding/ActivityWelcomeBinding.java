/*
 * Declares no fields; creating it only forwards the data binding component and root view to
 * ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_welcome.xml. */
public class ActivityWelcomeBinding extends ViewDataBinding {
    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
