/*
 * Data binding wrapper that finds the start and end text views and the route container frame under
 * the root once, at construction, and exposes them as final fields.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvorio.R;

/** Binding of activity_route.xml, with the views the code uses. */
public class RouteSearchShortcutsBinding extends ViewDataBinding {
    public final TextView tvStart;
    public final TextView tvEnd;
    public final FrameLayout routeContainer;

    public RouteSearchShortcutsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Any id that is absent from the inflated layout leaves its field null.
        tvStart = root.findViewById(R.id.tvStart);
        tvEnd = root.findViewById(R.id.tvEnd);
        routeContainer = root.findViewById(R.id.routeContainer);
    }
}
