/*
 * A public subclass that only opens up FragmentSearchBinding's protected constructor; all thirteen
 * view lookups happen there, none here.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_search.xml. */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {
    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
