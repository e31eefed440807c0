/*
 * Lists saved routes read from CityStore and lets the user clear them all, delete one, or tap one
 * to load it again. Tapping a route rebuilds its start and end points and hands them to the
 * hosting RouteActivity. The list is reloaded on resume, when the fragment is shown again, and
 * after every change. The adapter is created on the first reload and reused after that.
 */
package com.selvorio.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.selvorio.R;
import com.selvorio.act.RouteActivity;
import com.selvorio.adapter.RouteHistoryAdapter;
import com.selvorio.base.BaseFragment;
import com.selvorio.data.CityStore;
import com.selvorio.databinding.RouteHistoryBinding;
import com.selvorio.model.PoiBean;
import com.selvorio.model.RouteHistoryBean;

import java.util.List;

import org.json.JSONException;

public class RouteHistoryFragment extends BaseFragment<RouteHistoryBinding> implements AdapterView.OnItemClickListener,
        RouteHistoryAdapter.RouteHistoryListener {

    /**
     * Stays null until refreshHistory first runs; the clear button checks for null before using
     * it.
     */
    private RouteHistoryAdapter adapter;

    public static RouteHistoryFragment newInstance() {
        return new RouteHistoryFragment();
    }

    @Override
    protected void initViews() {
        binding.historyList.setOnItemClickListener(this);
        binding.clearButton.setOnClickListener(this::onClearHistoryClick);
    }

    private void onClearHistoryClick(View v) {
        // The confirmation dialog appears only when at least one route is listed; otherwise the
        // click does nothing.
        if (adapter != null && adapter.getCount() > 0) {
            showConfirmDialog("删除", "确定要清空历史记录吗？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                CityStore.saveRouteHistory(null);  // 清空全部历史路线
                                // Reload so the list and the empty view match the cleared store;
                                // on JSONException the exception is only printed and the old list
                                // stays on screen.
                                refreshHistory();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHistory();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshHistory();
        }
    }

    /*********************************** 刷新历史 ************************************/

    private void refreshHistory() {
        try {
            List<RouteHistoryBean> list = CityStore.getRouteHistory();// 读取历史路线
            // A null list, an empty list, or a null first entry all count as no history and give
            // the adapter null data.
            if (list == null || list.isEmpty() || list.get(0) == null) {
                if (adapter == null) {
                    adapter = new RouteHistoryAdapter(getActivity(), null);
                    adapter.setOnRouteHistoryDeleteListener(this);
                    binding.historyList.setAdapter(adapter);
                } else {
                    adapter.setData(null, true);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (adapter == null) {
                    adapter = new RouteHistoryAdapter(getActivity(), list);
                    adapter.setOnRouteHistoryDeleteListener(this);
                    binding.historyList.setAdapter(adapter);
                } else {
                    adapter.setData(list, true);
                    adapter.notifyDataSetChanged();
                }
            }
            // The empty view shows whenever the adapter has no rows, including after a clear or
            // delete.
            binding.emptyView.setVisibility(adapter == null || adapter.getCount() <= 0 ?
                    View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*********************************** 条目操作 ************************************/

    @Override
    public void onHistoryItemClick(RouteHistoryBean historyBean) {
        // Converts the adapter's item callback to a list position; the bean must be in the
        // adapter's current data for the lookup to succeed.
        onItemClick(null, null, adapter.getData().indexOf(historyBean), 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击历史路线，以其起点和终点重置路线
        RouteHistoryBean bean = adapter.getData().get(position);
        // The two PoiBeans copy only name, latitude and longitude from the stored route; the host
        // activity must be a RouteActivity for the cast to work.
        PoiBean startPoi = new PoiBean();
        startPoi.setName(bean.getNameStart());
        startPoi.setLatitude(bean.getLatStart());
        startPoi.setLongitude(bean.getLngStart());
        PoiBean endPoi = new PoiBean();
        endPoi.setName(bean.getNameEnd());
        endPoi.setLatitude(bean.getLatEnd());
        endPoi.setLongitude(bean.getLngEnd());
        ((RouteActivity) getActivity()).reset(startPoi, endPoi);
        // Reloads after the reset so the list reflects anything the reset wrote to the store.
        refreshHistory();
    }

    @Override
    public void onRouteHistoryDelete(RouteHistoryBean historyBean) {
        try {
            // 删除指定历史路线
            CityStore.deleteRouteHistory(historyBean);
            // Runs only if the delete did not throw; on JSONException the list keeps the entry on
            // screen.
            refreshHistory();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_route_history;
    }

}
