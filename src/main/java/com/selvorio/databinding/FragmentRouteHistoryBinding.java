/*
 * Adds no fields; it only makes a constructor available that forwards both arguments unchanged to
 * RouteHistoryBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_route_history.xml. */
public class FragmentRouteHistoryBinding extends RouteHistoryBinding {
    public FragmentRouteHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
