/*
 * Exposes six views of the main screen as final fields, each looked up once by id under the given
 * root when the binding is built.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvorio.R;

/** Binding of activity_main.xml, with the views the code uses. */
public class ActivityMainBinding extends ViewDataBinding {
    public final TextView tvPoiName;
    public final TextView tvPoiAddress;
    public final FrameLayout container;
    public final TextView tabSearch;
    public final TextView tabRadar;
    public final TextView tabSetting;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById searches the root and its descendants and yields null for an id not present
        // there, so any of these fields may be null.
        tvPoiName = root.findViewById(R.id.tvPoiName);
        tvPoiAddress = root.findViewById(R.id.tvPoiAddress);
        container = root.findViewById(R.id.container);
        tabSearch = root.findViewById(R.id.tabSearch);
        tabRadar = root.findViewById(R.id.tabRadar);
        tabSetting = root.findViewById(R.id.tabSetting);
    }
}
