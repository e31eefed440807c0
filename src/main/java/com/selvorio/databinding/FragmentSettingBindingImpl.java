/*
 * Adds nothing but a public constructor, so the protected FragmentSettingBinding constructor, with
 * its nineteen lookups, can be invoked.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_setting.xml. */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {
    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
