package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_setting.xml. */
public class FragmentSettingBinding2 extends FragmentSettingBinding {
    public FragmentSettingBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
