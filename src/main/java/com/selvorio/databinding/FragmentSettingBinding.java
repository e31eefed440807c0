/*
 * Collects the settings fragment's nineteen views into final fields, looked up by id under the
 * root in the protected constructor that FragmentSettingBindingImpl exposes. Nearly all are
 * TextViews; llUserInfoContainer, ivAvatar and topView are the exceptions, typed as LinearLayout,
 * ImageView and plain View.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvorio.R;

/** Binding of fragment_setting.xml, with the views the code uses. */
public class FragmentSettingBinding extends ViewDataBinding {
    public final LinearLayout llUserInfoContainer;
    public final TextView tvShare;
    public final TextView tvBuyVip;
    public final TextView tvBus;
    public final TextView tvUserAgreement;
    public final TextView tvOffLineMap;
    public final TextView tvPrivacy;
    public final TextView tvFavorite;
    public final TextView tvDashang;
    public final TextView tvMergeFeature;
    public final TextView tvSetting;
    public final TextView tvAboutSystem;
    public final TextView tvNavigation;
    public final ImageView ivAvatar;
    public final TextView tvFeedback;
    /**
     * Declared as a plain View, so whatever view type carries the topView id is accepted without a
     * cast failure.
     */
    public final View topView;
    public final TextView tvVipType;
    public final TextView tvUserState;
    public final TextView tvUserName;

    protected FragmentSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup is independent: an id absent from the inflated layout leaves only that field
        // null. A view whose class does not match the field's type makes the constructor throw
        // ClassCastException.
        llUserInfoContainer = root.findViewById(R.id.llUserInfoContainer);
        tvShare = root.findViewById(R.id.tvShare);
        tvBuyVip = root.findViewById(R.id.tvBuyVip);
        tvBus = root.findViewById(R.id.tvBus);
        tvUserAgreement = root.findViewById(R.id.tvUserAgreement);
        tvOffLineMap = root.findViewById(R.id.tvOffLineMap);
        tvPrivacy = root.findViewById(R.id.tvPrivacy);
        tvFavorite = root.findViewById(R.id.tvFavorite);
        tvDashang = root.findViewById(R.id.tvDashang);
        tvMergeFeature = root.findViewById(R.id.tvMergeFeature);
        tvSetting = root.findViewById(R.id.tvSetting);
        tvAboutSystem = root.findViewById(R.id.tvAboutSystem);
        tvNavigation = root.findViewById(R.id.tvNavigation);
        ivAvatar = root.findViewById(R.id.ivAvatar);
        tvFeedback = root.findViewById(R.id.tvFeedback);
        topView = root.findViewById(R.id.topView);
        tvVipType = root.findViewById(R.id.tvVipType);
        tvUserState = root.findViewById(R.id.tvUserState);
        tvUserName = root.findViewById(R.id.tvUserName);
    }
}
