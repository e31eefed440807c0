/*
 * Data binding wrapper with no view fields; it only forwards the binding component and layout root
 * to ViewDataBinding.
 */
package com.selvorio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_scenic_webview.xml. */
public class WebViewBinding extends ViewDataBinding {
    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
