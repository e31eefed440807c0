/*
 * Shows a route's start and end, saves complete routes to CityStore's route history, and hosts the
 * history list fragment. onCreate attaches the history fragment and then passes the intent's
 * points to reset. Calling reset again replaces the points shown and saves the new pair.
 */
package com.selvorio.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.selvorio.R;
import com.selvorio.data.CityStore;
import com.selvorio.databinding.RouteSearchShortcutsBinding;
import com.selvorio.fragment.RouteHistoryFragment;
import com.selvorio.model.NavigationType;
import com.selvorio.model.PoiBean;
import com.selvorio.model.RouteHistoryBean;

import org.json.JSONException;

/**
 * 路线：显示起点与终点，记录到历史路线，并列出历史路线。
 */
public class RouteActivity extends AppCompatActivity {

    private RouteSearchShortcutsBinding binding;

    public static void startIntent(Context context, PoiBean start, PoiBean end, NavigationType type) {
        Intent intent = new Intent(context, RouteActivity.class);
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_route);
        setTitle("路线");
        // commitNow attaches the history fragment synchronously, before reset runs.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.routeContainer, RouteHistoryFragment.newInstance()).commitNow();
        reset(getIntent().getParcelableExtra("start"), getIntent().getParcelableExtra("end"));
    }

    /** 以新的起点和终点规划路线，两者都有时记入历史路线 */
    public void reset(PoiBean start, PoiBean end) {
        // A null start is shown as not yet located, and a null end as still to be chosen.
        binding.tvStart.setText(start == null ? "起点：未定位" : "起点：" + start.getName());
        binding.tvEnd.setText(end == null ? "终点：请选择" : "终点：" + end.getName());
        // A route with only one point is shown but is not saved.
        if (start == null || end == null) {
            return;
        }
        RouteHistoryBean bean = new RouteHistoryBean();
        bean.setNameStart(start.getName());
        bean.setLatStart(start.getLatitude());
        bean.setLngStart(start.getLongitude());
        bean.setNameEnd(end.getName());
        bean.setLatEnd(end.getLatitude());
        bean.setLngEnd(end.getLongitude());
        try {
            // addRouteHistory moves an existing route with the same names and coordinates to the
            // front instead of adding a second copy.
            CityStore.addRouteHistory(bean);
        } catch (JSONException e) {
            // A failed save only prints the trace; the labels set above stay as they are.
            e.printStackTrace();
        }
    }
}
