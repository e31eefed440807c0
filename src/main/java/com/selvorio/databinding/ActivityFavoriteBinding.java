/*
 * Exposes no views as fields; the constructor's whole job is passing the component and root on to
 * ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_favorite.xml. */
public class ActivityFavoriteBinding extends ViewDataBinding {
    public ActivityFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
