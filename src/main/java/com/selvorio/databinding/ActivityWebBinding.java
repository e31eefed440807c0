/*
 * Has the same shape as the privacy binding: one final tvContent TextView, resolved by
 * R.id.tvContent beneath the supplied root once in the constructor.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvorio.R;

/** Binding of activity_web.xml, with the views the code uses. */
public class ActivityWebBinding extends ViewDataBinding {
    public final TextView tvContent;

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvContent = root.findViewById(R.id.tvContent);
    }
}
