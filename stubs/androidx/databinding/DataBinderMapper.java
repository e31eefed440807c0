// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which is not
// served: only the members the project calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps layout ids and root tags to binding classes; answers null or 0 when it does not know one. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers this one relies on, asked when it answers null or 0. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
