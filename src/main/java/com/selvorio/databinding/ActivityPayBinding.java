/*
 * Keeps no view fields; its only behaviour is forwarding component and root to ViewDataBinding on
 * construction.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_pay.xml. */
public class ActivityPayBinding extends ViewDataBinding {
    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
