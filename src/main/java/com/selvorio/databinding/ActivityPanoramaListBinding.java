/*
 * A wrapper with no typed views: construction simply forwards the data binding component and root
 * view upward.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_panorama_list.xml. */
public class ActivityPanoramaListBinding extends ViewDataBinding {
    public ActivityPanoramaListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
