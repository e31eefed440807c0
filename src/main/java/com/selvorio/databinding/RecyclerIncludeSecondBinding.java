/*
 * Data binding wrapper that looks up a title TextView and a RecyclerView under the given root
 * once, in the constructor, and exposes them as final fields for callers to fill.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.R;

/** Binding of activity_safe_help_more.xml, with the views the code uses. */
public class RecyclerIncludeSecondBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final RecyclerView recyclerView;

    public RecyclerIncludeSecondBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Both lookups search only the root passed in, and an id missing from that layout leaves
        // its field null.
        tvTitle = root.findViewById(R.id.tvTitle);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
