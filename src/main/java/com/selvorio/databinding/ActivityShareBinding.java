/*
 * Holds no view references and does no lookups; its constructor passes both arguments on to the
 * superclass.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_share.xml. */
public class ActivityShareBinding extends ViewDataBinding {
    public ActivityShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
