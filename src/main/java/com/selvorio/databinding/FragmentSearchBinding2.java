package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_search.xml. */
public class FragmentSearchBinding2 extends FragmentSearchBinding {
    public FragmentSearchBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
