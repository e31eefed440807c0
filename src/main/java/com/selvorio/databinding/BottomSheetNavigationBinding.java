/*
 * Wraps the given root without any typed view fields, and its constructor only delegates to the
 * ViewDataBinding constructor.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of bottom_sheet_navigation.xml. */
public class BottomSheetNavigationBinding extends ViewDataBinding {
    public BottomSheetNavigationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
