/*
 * Profile and settings screen in which every tappable row goes through one click handler that
 * opens the matching screen. Actions that need an account (tipping, restoring membership, buying
 * VIP) first show a LoginDialog, whose success callback carries on with the same action.
 * refreshUserInfo redraws the name, VIP label and visible entries from CacheUtils on each resume
 * and after a login or restore succeeds.
 */
package com.selvorio.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selvorio.MyApplication;
import com.selvorio.R;
import com.selvorio.act.AboutActivity;
import com.selvorio.act.PayActivity;
import com.selvorio.act.PrivacyActivity;
import com.selvorio.act.RouteActivity;
import com.selvorio.act.SubwayBusWebViewActivity;
import com.selvorio.act.UI4DaShangActivity;
import com.selvorio.act.UI4FavoriteActivity;
import com.selvorio.act.UI4FeedbackActivity;
import com.selvorio.act.UI4OfflineMapActivity2;
import com.selvorio.act.UI4SettingActivity;
import com.selvorio.act.UI4ShareActivity;
import com.selvorio.act.UI4ZiXunActivity;
import com.selvorio.base.BaseFragment;
import com.selvorio.databinding.FragmentSettingBinding;
import com.selvorio.dialog.LoginDialog;
import com.selvorio.dialog.MergeLoginDialog;
import com.selvorio.model.NavigationType;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.constants.FeatureEnum;
import com.yingyongduoduo.ad.manager.AdManager;

public class SettingFragment extends BaseFragment<FragmentSettingBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initListeners() {
        // All rows share this fragment as their listener, so the behaviour lives in onClick.
        binding.llUserInfoContainer.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.tvBuyVip.setOnClickListener(this);
        binding.tvBus.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvOffLineMap.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);
        binding.tvFavorite.setOnClickListener(this);
        binding.tvDashang.setOnClickListener(this);
        binding.tvMergeFeature.setOnClickListener(this);
        binding.tvSetting.setOnClickListener(this);
        binding.tvAboutSystem.setOnClickListener(this);
        binding.tvNavigation.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here picks up login or membership changes made on other screens.
        refreshUserInfo();
        keyboardHelper.adjustTopView(binding.topView, requireActivity());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // rlSetting and rlFavorite share their branch with the matching text row.
        if (R.id.tvSetting == id || R.id.rlSetting == id) {
            Intent intent = new Intent(requireActivity(), UI4SettingActivity.class);
            startActivity(intent);
        } else if (R.id.tvDashang == id) {
            if (!CacheUtils.isLogin()) {
                Toast.makeText(requireActivity(), "当前未登录，请先登录", Toast.LENGTH_SHORT).show();
                // The method reference runs openDaShang once login succeeds, so the user lands
                // where they tapped.
                new LoginDialog(requireActivity()).setListener(this::openDaShang).show();
            } else {
                openDaShang();
            }
        } else if (R.id.tvMergeFeature == id) {
            if (!CacheUtils.isLogin()) {
                Toast.makeText(requireActivity(), "当前还未登录，请先登录", Toast.LENGTH_SHORT).show();
                new LoginDialog(requireActivity()).setListener(new LoginDialog.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                       // The profile is refreshed before the merge dialog so the screen already
                       // shows the logged-in user.
                       refreshUserInfo();
                       confirmMerge();
                    }
                }).show();
                return;
            }
            confirmMerge();
        } else if (R.id.tvFavorite == id || R.id.rlFavorite == id) {
            Intent intent = new Intent(requireActivity(), UI4FavoriteActivity.class);
            startActivityForResult(intent, 999);
        } else if (R.id.tvOffLineMap == id) {
            startActivity(new Intent(requireActivity(), UI4OfflineMapActivity2.class));
        } else if (R.id.tvAboutSystem == id) {
            startActivity(new Intent(requireActivity(), AboutActivity.class));
        } else if (R.id.tvZixun == id) {
            startActivity(new Intent(requireActivity(), UI4ZiXunActivity.class));
        } else if (R.id.tvUserAgreement == id) {
            PrivacyActivity.startIntent(requireActivity(), 1);
        } else if (R.id.tvPrivacy == id) {
            PrivacyActivity.startIntent(requireActivity(), 2);
        } else if (R.id.tvFeedback == id) {
            startActivity(new Intent(requireActivity(), UI4FeedbackActivity.class));
        } else if (R.id.tvRoute == id) {
        } else if (R.id.tvNavigation == id) {//驾车导航，我的位置，出发
            // The destination is null, so the route screen opens with only the current location as
            // start.
            RouteActivity.startIntent(requireActivity(), MyApplication.myLocation, null, NavigationType.DRIVE);
        } else if (R.id.tvShare == id) {
            startActivity(new Intent(requireActivity(), UI4ShareActivity.class));
        } else if (R.id.tvBus == id) {
            SubwayBusWebViewActivity.startIntent(requireActivity(), 1);
        } else if (R.id.tvSubway == id) {
            SubwayBusWebViewActivity.startIntent(requireActivity(), 2);
        } else if (R.id.tvBuyVip == id) {
            // This gate checks the user ID in the cached login data rather than calling isLogin as
            // the other branches do.
            if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                Toast.makeText(requireActivity(), "当前未登录，请先登录", Toast.LENGTH_SHORT).show();
                new LoginDialog(requireActivity()).setListener(this::openBuyVip).show();
            } else {
                startActivity(new Intent(requireActivity(), PayActivity.class));
            }
        } else if (R.id.llUserInfoContainer == id || R.id.ivAvatar == id) {
            if (!CacheUtils.isLogin()) {
                // Tapping the profile acts only when logged out; after a successful login the
                // header is redrawn.
                new LoginDialog(requireActivity()).setListener(SettingFragment.this::refreshUserInfo).show();
            }
        }
    }

    private void openDaShang() {
        UI4DaShangActivity.startIntent(requireActivity(), false);
    }

    private void openBuyVip() {
        startActivity(new Intent(requireActivity(), PayActivity.class));
    }

    private void confirmMerge() {
        // On a successful restore the dialog calls showRestoreSuccess, which confirms it and
        // refreshes the header.
        new MergeLoginDialog(requireActivity()).setListener(this::showRestoreSuccess).show();
    }

    private void showRestoreSuccess() {
        Toast.makeText(requireActivity(), "恢复会员成功", Toast.LENGTH_SHORT).show();
        refreshUserInfo();
    }

    /*刷新用户信息*/
    private void refreshUserInfo() {
        // Returns early when no view binding exists, since this also runs from dialog callbacks.
        if (binding == null) {
            return;
        }
        String userName = CacheUtils.getUserPassword().getUserName();
        // The VIP label depends on access to the MAP_VR feature, while its visibility and the user
        // name depend only on the stored user name.
        binding.tvVipType.setText(CacheUtils.canUse(FeatureEnum.MAP_VR) ? "VIP用户" : "普通用户");
        binding.tvVipType.setVisibility(TextUtils.isEmpty(userName) ? View.INVISIBLE : View.VISIBLE);
        binding.tvUserState.setVisibility(TextUtils.isEmpty(userName) ? View.GONE : View.VISIBLE);
        binding.tvUserName.setText(TextUtils.isEmpty(userName) ? "你还未登录，去登录 >" : userName);
        // The buy entry appears only when payment is needed, and the tip entry only when ads are
        // enabled.
        binding.tvBuyVip.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
        binding.tvDashang.setVisibility(AdManager.isAdEnabled() ? View.VISIBLE : View.GONE);
        // The header is clickable only while logged out, matching the login check in onClick.
        binding.llUserInfoContainer.setEnabled(!CacheUtils.isLogin());
    }

    @Override
    public boolean hasMenu() {
        return true;
    }
}
