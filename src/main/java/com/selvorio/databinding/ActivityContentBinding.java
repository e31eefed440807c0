/*
 * Declares no views; building it just hands the data binding component and the root view straight
 * to the superclass.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_content.xml. */
public class ActivityContentBinding extends ViewDataBinding {
    public ActivityContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
