/*
 * Keeps no views as fields; its constructor is a direct pass-through of both arguments to the
 * superclass.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_zixun.xml. */
public class ActivityZixunBinding extends ViewDataBinding {
    public ActivityZixunBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
