/*
 * Declares no fields, and the constructor does nothing except hand its two arguments to the
 * ViewDataBinding constructor.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_panorama.xml. */
public class ActivityPanoramaBinding extends ViewDataBinding {
    public ActivityPanoramaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
