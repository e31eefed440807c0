/*
 * Base fragment that inflates a data-binding layout into the binding field and runs the setup
 * hooks once the view exists. Subclasses give the layout id, override initViews and initListeners
 * as needed, and turn on the options menu through hasMenu. onBackPressed and the data hooks do
 * nothing unless a subclass overrides them.
 */
package com.selvorio.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：用 getLayoutId() 的布局建立数据绑定，视图建好后依次调用 initViews()、initListeners()
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B binding;
    protected KeyboardHelper keyboardHelper = new KeyboardHelper();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hasMenu is read only here, so a later change in its answer does not change whether the
        // fragment has a menu.
        setHasOptionsMenu(hasMenu());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is already set by onCreateView, and initViews runs before initListeners, so
        // listeners can rely on views prepared there.
        initViews();
        initListeners();
    }

    public abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initListeners() {
    }

    /** 返回 true 时显示选项菜单 */
    public boolean hasMenu() {
        return false;
    }

    /** 返回 true 表示已处理返回键 */
    public boolean onBackPressed() {
        return false;
    }

    /** 确认对话框：“确定”走 positive，“取消”走 negative */
    protected void showConfirmDialog(String title, String message, DialogInterface.OnClickListener positive,
                                     DialogInterface.OnClickListener negative) {
        // requireActivity throws if the fragment is not attached, so this is only called while it
        // is attached.
        AppBaseDialog.showConfirm(requireActivity(), title, message, positive, negative);
    }

    /** 某类数据为空时的回调，子类按需处理 */
    public void onNoData(String type) {
    }

    /** 某类数据有内容时的回调，子类按需处理 */
    public void onShowData(String type) {
    }
}
