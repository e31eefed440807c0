/*
 * Declares no views, so callers get nothing beyond ViewDataBinding; the constructor just passes
 * both arguments along unchanged.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_compass.xml. */
public class FragmentCompassBinding extends ViewDataBinding {
    public FragmentCompassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
