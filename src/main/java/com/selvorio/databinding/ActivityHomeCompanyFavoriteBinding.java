/*
 * Keeps nothing beyond what ViewDataBinding stores: the constructor forwards both arguments and
 * performs no view lookups of its own.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_home_company_favorite.xml. */
public class ActivityHomeCompanyFavoriteBinding extends ViewDataBinding {
    public ActivityHomeCompanyFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
