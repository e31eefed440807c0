// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which is not
// served: only the members the project calls.
package androidx.databinding;

import android.view.View;

/** Base of the binding classes: holds the root view of the bound layout. */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
