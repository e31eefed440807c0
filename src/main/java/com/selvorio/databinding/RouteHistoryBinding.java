/*
 * Data binding wrapper for a route history screen: the constructor finds the history list, the
 * clear button and the empty-state text under the root, and keeps them as final fields.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvorio.R;

/** Binding of fragment_route_history.xml, with the views the code uses. */
public class RouteHistoryBinding extends ViewDataBinding {
    public final ListView historyList;
    public final Button clearButton;
    public final TextView emptyView;

    /**
     * Protected, so only subclasses or code in this package can create it; each field is null if
     * the root has no view with that id.
     */
    protected RouteHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        historyList = root.findViewById(R.id.historyList);
        clearButton = root.findViewById(R.id.clearButton);
        emptyView = root.findViewById(R.id.emptyView);
    }
}
