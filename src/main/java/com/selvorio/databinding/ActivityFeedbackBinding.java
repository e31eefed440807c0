/*
 * Carries no typed view references, and its constructor performs no lookups, only the call to the
 * ViewDataBinding constructor.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_feedback.xml. */
public class ActivityFeedbackBinding extends ViewDataBinding {
    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
