/*
 * Gives the search fragment typed final references to its thirteen views, all resolved by id
 * beneath one root in a single constructor pass. The constructor is protected, so instances come
 * through a subclass such as FragmentSearchBindingImpl.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvorio.R;
import com.selvorio.view.LoadMoreListView;

/** Binding of fragment_search.xml, with the views the code uses. */
public class FragmentSearchBinding extends ViewDataBinding {
    public final TextView tvSearch;
    public final ImageView ivBack;
    public final TextView textCity;
    public final EditText etSearch;
    /**
     * Typed as the project's LoadMoreListView, so the view under list_result must be that class or
     * a subclass, or the assignment throws ClassCastException.
     */
    public final LoadMoreListView listResult;
    public final ListView listHistory;
    public final TextView tvClearAll;
    public final ImageView ivDeleteAll;
    public final CheckBox checkNearby;
    public final TextView tvFlag;
    public final LinearLayout layoutNearby;
    public final LinearLayout llHistory;
    public final View topView;

    protected FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvSearch = root.findViewById(R.id.tvSearch);
        ivBack = root.findViewById(R.id.ivBack);
        // Several ids differ from the camelCase field names, such as text_city, list_result,
        // list_history and check_nearby, so renaming an id in the layout means editing the
        // matching lookup here too.
        textCity = root.findViewById(R.id.text_city);
        etSearch = root.findViewById(R.id.etSearch);
        listResult = root.findViewById(R.id.list_result);
        listHistory = root.findViewById(R.id.list_history);
        tvClearAll = root.findViewById(R.id.tvClearAll);
        ivDeleteAll = root.findViewById(R.id.ivDeleteAll);
        checkNearby = root.findViewById(R.id.check_nearby);
        tvFlag = root.findViewById(R.id.tvFlag);
        layoutNearby = root.findViewById(R.id.layoutNearby);
        llHistory = root.findViewById(R.id.llHistory);
        topView = root.findViewById(R.id.topView);
    }
}
