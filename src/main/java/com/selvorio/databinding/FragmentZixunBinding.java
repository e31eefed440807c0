/*
 * A field-less binding whose construction only passes both arguments through to the superclass.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_zixun.xml. */
public class FragmentZixunBinding extends ViewDataBinding {
    public FragmentZixunBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
