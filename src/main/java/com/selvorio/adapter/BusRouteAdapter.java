/*
 * Fills each row of a list of transit route options. For one BusPath it rebuilds a wrapping row of
 * route-name chips with arrow icons between them, and it sets a start text. getView reuses or
 * inflates the row and clears the chip container, then passes the route models derived from the
 * path to addRouteViews. addRouteViews calls createRouteView once per model, and each chip's style
 * depends on the model's bus type and its index in the route.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.services.route.BusPath;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.selvorio.R;
import com.selvorio.base.BaseListAdapter;
import com.selvorio.model.BusRouteModel;
import com.selvorio.model.BusType;
import com.selvorio.util.BusRouteUtils;
import com.selvorio.view.WarpLinearLayout;

import java.util.List;

public class BusRouteAdapter extends BaseListAdapter<BusPath> {

    public BusRouteAdapter(Context context, List<BusPath> objList) {
        super(context, objList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = getInflater().inflate(R.layout.item_bus_route_new, viewGroup, false);
        }

        //取的相应的布局 分别对应

        WarpLinearLayout llContainer = BaseListAdapter.ViewHolder.get(view, R.id.llContainer);
        llContainer.removeAllViews();  //否则就会重叠

        TextView startText = BaseListAdapter.ViewHolder.get(view, R.id.text_route);
        TextView busNumberText = BaseListAdapter.ViewHolder.get(view, R.id.text_route2);
        TextView distanceText = BaseListAdapter.ViewHolder.get(view, R.id.text_route4);

        BusPath busPath = getList().get(position);

        // With no steps, no chips are set and the start text is emptied for this row.
        if(busPath.getSteps() != null){
            addRouteViews(view, llContainer, BusRouteUtils.getRouteModels(busPath));
            startText.setText(BusRouteUtils.getStartText(busPath));
        } else {
            startText.setText("");
        }

        return view;
    }

    /**
     * Adds one chip per model and an arrow after every chip except the last, so three models give
     * chip, arrow, chip, arrow, chip; an empty list adds nothing.
     */
    private void addRouteViews(View view, ViewGroup llContainer, List<BusRouteModel> routeModels) {
        for (int i = 0; i < routeModels.size(); i++) {
            TextView textView = createRouteView(view, i, routeModels.get(i));
            llContainer.addView(textView);

            // An arrow is a plain ImageView added with no layout params, so the container's
            // default params apply to it.
            if(i != routeModels.size() -1){
                ImageView arrowView = new ImageView(view.getContext());
                arrowView.setImageDrawable(view.getContext().getResources().getDrawable(R.drawable.ic_history_arrow));
                llContainer.addView(arrowView);
            }
        }
    }

    @NonNull
    private TextView createRouteView(View view, int i, BusRouteModel busRouteModel) {
        // Chips are built in code on every bind rather than kept between binds, since the
        // container is emptied each time.
        TextView textView = new TextView(view.getContext());
        textView.setPadding(SmartUtil.dp2px(8),0,SmartUtil.dp2px(8),0);
        textView.setText(busRouteModel.getRouteName());
        textView.setTextSize(SmartUtil.dp2px(4));

        // Subway legs get white text on a subway background; every other type shares the primary
        // background and text color.
        if(busRouteModel.getBusType() == BusType.subway){

            textView.setTextColor(view.getContext().getResources().getColor(R.color.white));

            // i is the index within the whole route, so only a subway leg that is the very first
            // leg gets the start background; a subway leg at index 2 gets the end background.
            if(i==0){
                textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.subway_start_bg));
            }else {
                textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.subway_end_bg));
            }
        }else {
            textView.setTextColor(view.getContext().getResources().getColor(R.color.textPrimary));

            textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.primary_bg));
        }
        return textView;
    }
}
