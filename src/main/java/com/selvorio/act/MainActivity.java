/*
 * Hosts three tab fragments in one container and switches between them by hiding and showing, so
 * each fragment keeps its state. The current index links showTab, the options menu and the
 * visibility hints: only the shown fragment has a true hint, and the menu is rebuilt after each
 * switch. On first launch a privacy dialog must be accepted, or the activity finishes. Search
 * results that return with result code 999 are shown in the two POI text views.
 */
package com.selvorio.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.selvorio.R;
import com.selvorio.data.SettingsStore;
import com.selvorio.databinding.ActivityMainBinding;
import com.selvorio.dialog.PrivacyDialog;
import com.selvorio.fragment.RadarFragment;
import com.selvorio.fragment.SearchFragment;
import com.selvorio.fragment.SettingFragment;
import com.selvorio.model.PoiBean;

import java.util.ArrayList;

/**
 * 主界面：搜索、雷达、设置三个标签页，切换时显示或隐藏对应的 Fragment。
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    /**
     * Indexed by tab: 0 search, 1 radar, 2 settings; showTab and current both use these indexes.
     */
    private final Fragment[] fragments = new Fragment[3];
    /**
     * Index of the visible tab; it starts at 0, which matches the one fragment left unhidden in
     * onCreate.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Only the search fragment receives this "from" argument.
        Bundle args = new Bundle();
        args.putString("from", "MainActivity");
        fragments[0] = SearchFragment.newInstance();
        fragments[0].setArguments(args);
        fragments[1] = new RadarFragment();
        fragments[2] = new SettingFragment();
        // 隐藏的标签页不可见，雷达页在显示前不开启指南针与卫星监听
        fragments[1].setUserVisibleHint(false);
        fragments[2].setUserVisibleHint(false);
        // commitNow adds all three fragments synchronously, so they exist before any tab click
        // reaches showTab.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragments[0])
                .add(R.id.container, fragments[1]).hide(fragments[1])
                .add(R.id.container, fragments[2]).hide(fragments[2])
                .commitNow();
        binding.tabSearch.setOnClickListener(v -> showTab(0));
        binding.tabRadar.setOnClickListener(v -> showTab(1));
        binding.tabSetting.setOnClickListener(v -> showTab(2));
        if (!SettingsStore.isPrivacyAgreed()) {
            showPrivacy();
        }
    }

    /** 首次启动显示隐私协议，同意后不再显示，拒绝则退出 */
    private void showPrivacy() {
        new PrivacyDialog(this).setListener(new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                SettingsStore.setPrivacyAgreed();
            }

            @Override
            public void onDecline() {
                finish();
            }
        }).show();
    }

    private void showTab(int index) {
        // Clicking the shown tab again does nothing, so the same fragment is never hidden and
        // shown in one transaction.
        if (index == current) {
            return;
        }
        // The old tab's hint is cleared before the transaction and the new tab's hint is set after
        // it, so at no point do two fragments both report themselves visible.
        fragments[current].setUserVisibleHint(false);
        getSupportFragmentManager().beginTransaction()
                .hide(fragments[current]).show(fragments[index]).commitNow();
        fragments[index].setUserVisibleHint(true);
        current = index;
        // Rebuilds the menu so that onCreateOptionsMenu sees the new current value.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 菜单项只由搜索页处理，其他标签页不显示
        if (current == 0) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    /** 显示搜索结果中选中的地点：单个 "poi"，或 "poiAll" 列表中的第 "position" 个 */
    public void onActivityResultBundle(int requestCode, int resultCode, Intent data) {
        Bundle extras = data == null ? null : data.getExtras();
        if (extras == null) {
            return;
        }
        PoiBean poi = extras.getParcelable("poi");
        ArrayList<PoiBean> all = extras.getParcelableArrayList("poiAll");
        int position = extras.getInt("position", -1);
        // Example: with no "poi", a "poiAll" of 3 items and "position" 2, the third item is shown;
        // position 3, or a missing position (-1), shows nothing.
        if (poi == null && all != null && position >= 0 && position < all.size()) {
            poi = all.get(position);
        }
        if (poi != null) {
            binding.tvPoiName.setText(poi.getName());
            binding.tvPoiAddress.setText(poi.getAddress());
            binding.tvPoiName.setVisibility(View.VISIBLE);
            binding.tvPoiAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 999 are handled, whatever the request code; all others are
        // ignored.
        if (resultCode == 999) {
            onActivityResultBundle(requestCode, resultCode, data);
        }
    }
}
