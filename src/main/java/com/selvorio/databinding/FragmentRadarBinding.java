/*
 * Reuses all of RadarBinding's view fields, which its protected constructor looks up, and adds
 * nothing of its own.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_radar.xml. */
public class FragmentRadarBinding extends RadarBinding {
    public FragmentRadarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
