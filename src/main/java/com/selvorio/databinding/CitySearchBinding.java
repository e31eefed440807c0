/*
 * Its only tie to a layout is the root passed in; it keeps no fields and forwards both arguments
 * upward.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_search2.xml. */
public class CitySearchBinding extends ViewDataBinding {
    public CitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
