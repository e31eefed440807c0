/*
 * Shows a near-full-screen dialog that lists regions and their cities, built from the region.json
 * asset, and lets the user pick one. The constructor sizes the window, wires the close icon and
 * the list, fills the current-city label, and then loads the regions into an expandable adapter. A
 * tapped child city goes through a confirmation prompt. Both answers route through
 * notifyCityChanged, which records the city in CityStore and calls the listener before the dialog
 * closes. The listener can be set after construction because it is only read when a city is
 * tapped.
 */
package com.selvorio.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvorio.MyApplication;
import com.selvorio.R;
import com.selvorio.adapter.RegionExpandableAdapter;
import com.selvorio.data.CityStore;
import com.selvorio.base.AppBaseDialog;
import com.selvorio.util.FileUtils;
import com.selvorio.model.RegionBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CityChangeDialog extends AppBaseDialog implements
        View.OnClickListener, ExpandableListView.OnChildClickListener {

    private Context context;
    private ExpandableListView cityListView;
    private CityChangeListener listener;
    /**
     * Filled once by loadRegions, in the order of the asset's array, and this same list object is
     * handed to the adapter.
     */
    private List<RegionBean> regions = new ArrayList<>();
    private RegionExpandableAdapter regionAdapter;

    public CityChangeDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme2);
        this.context = context;
        init();
    }

    /**
     * Returns this so it can be chained onto the constructor before show(). With a null listener,
     * taps are still recorded but nobody is notified.
     */
    public CityChangeDialog setListener(CityChangeListener listener) {
        this.listener = listener;
        return this;
    }

    private void init() {
        setContentView(R.layout.dialog_search_change_city);
        Window window = getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        // The context is cast to Activity here, so the dialog must be built from an Activity. On a
        // 1080x2340 screen the dialog becomes 972 by 2106 pixels, which is 90% of each side.
        if (lp != null) {
            //获取Activity
            Activity act = (Activity) context;
            //获取全局的显示参数
            DisplayMetrics dm = new DisplayMetrics();
            //获取当前显示器参数
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);
            //宽度
            int screenWidth = dm.widthPixels;
            //高度
            int screenHeight = dm.heightPixels;
            //设置弹框宽高
            lp.width = (int) (screenWidth * 0.9);
            lp.height = (int) (screenHeight * 0.90);
            window.setAttributes(lp);
        }
        cityListView = findViewById(R.id.expand_list_city);
        cityListView.setOnChildClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        TextView tvCurrentCity = findViewById(R.id.tvCurrentCity);
        if (tvCurrentCity != null) {
            // Reads the city from the application's location object once, at construction, so
            // later location updates don't refresh this label.
            tvCurrentCity.setText(MyApplication.location.getCity());
        }
        loadRegions();
    }

    private void loadRegions() {
        String json = FileUtils.readAssetFile(context, "region.json");
        try {
            // Each array element becomes one RegionBean. optJSONObject yields null for an element
            // that isn't an object, and that null is passed to fromJSON.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                RegionBean regionBean = new RegionBean();
                regionBean.fromJSON(array.optJSONObject(i));
                regions.add(regionBean);
            }
            regionAdapter = new RegionExpandableAdapter(context,
                    regions);
            cityListView.setAdapter(regionAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onChildClick(final ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // The adapter's child at this group and child position is cast to String and used as the
        // city name. Returning true marks the click as handled.
        final String cityName = (String) regionAdapter.getChild(groupPosition, childPosition);
        // The positive button saves the city as the default; the other one switches to it for now.
        // Either way the listener is told and the tapped city becomes a recent city.
        showConfirm("温馨提示", "是否设置为搜索默认城市，否则临时切换城市",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this branch stores the city in CityStore as the default. The
                        // listener still gets the same call as in the other branch.
                        CityStore.saveCity(cityName);
                        notifyCityChanged(cityName);
                        dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyCityChanged(cityName);
                        dismiss();
                    }
                });
        return true;
    }

    private void notifyCityChanged(String city) {
        // The city is recorded as recent before the listener runs, whether or not a listener is
        // set.
        CityStore.addRecentCity(city);
        if (listener != null) listener.onChangeCity(city);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    public interface CityChangeListener {
        void onChangeCity(String city);
    }
}
