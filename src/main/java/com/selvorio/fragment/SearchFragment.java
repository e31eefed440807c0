/*
 * Lets the user search for places by keyword or by typed coordinates, and hands a chosen result
 * back to the host activity. applyArguments reads the fragment arguments whenever the view is
 * first wired or the fragment is shown again; it sets the search scope, city and history and may
 * start a query. Queries go through PoiSearcher using the shared page counter. Results come back
 * through setSearchResult, onNoData and onShowData, which switch visibility between the result
 * list and the history panel. Each fresh query resets page to 1, while onLoadMore raises it so the
 * next batch is appended.
 */
package com.selvorio.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.services.core.SuggestionCity;
import com.google.android.material.snackbar.Snackbar;
import com.selvorio.MyApplication;
import com.selvorio.R;
import com.selvorio.adapter.PoiListAdapter;
import com.selvorio.adapter.SearchHistoryAdapter;
import com.selvorio.act.MainActivity;
import com.selvorio.act.RouteActivity;
import com.selvorio.act.UI4FavoriteActivity;
import com.selvorio.act.UI4SelectPoiActivity;
import com.selvorio.data.CityStore;
import com.selvorio.data.PoiSearcher;
import com.selvorio.data.SettingsStore;
import com.selvorio.base.BaseFragment;
import com.selvorio.databinding.FragmentSearchBinding;
import com.selvorio.dialog.CityChangeDialog;
import com.selvorio.dialog.FlagSelectDialog;
import com.selvorio.listener.SearchResultListener;
import com.selvorio.utils.KeyboardUtils;
import com.selvorio.utils.StringUtils;
import com.selvorio.model.NavigationType;
import com.selvorio.model.PoiBean;
import com.selvorio.model.SearchType;
import com.selvorio.model.TypePoi;
import com.selvorio.view.LoadMoreListView;

import java.util.List;

/**
 * 搜索
 */
public class SearchFragment extends BaseFragment<FragmentSearchBinding> implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener, SearchHistoryAdapter.SearchHistoryDeleteListener,
        PoiListAdapter.OnSelectPoiListener, CityChangeDialog.CityChangeListener, SearchResultListener, LoadMoreListView.OnLoadMoreListener {
    /**
     * Created by the first setSearchResult call and reused after that; several methods check it
     * for null because no search may have returned yet.
     */
    private PoiListAdapter poiAdapter;
    private SearchHistoryAdapter historyAdapter;//历史搜索
    private CityChangeDialog cityDialog;
    /**
     * City used for in-city keyword searches. It is filled from CityStore only while still empty,
     * so a city the user picked survives later applyArguments calls.
     */
    private String cityName;//当前城市
    private PoiSearcher poiSearcher;
    private SearchType searchType;//搜索的范围
    private PoiBean nearbyPoi;//如果是周边搜索，起点
    /**
     * Read from the arguments and only forwarded to the favorites screen.
     */
    private boolean showHistory = true;//是否展示历史
    /**
     * Compared with "MainActivity" in openPoi to decide whether the whole result list or a single
     * place is handed back.
     */
    private String fromActivity;
    /**
     * One-based page number shared by every search call; page 1 replaces the list and records
     * history, higher pages append.
     */
    private int page = 1;
    /**
     * Set at the end of initListeners so onHiddenChanged does not touch the binding before the
     * views are wired.
     */
    private boolean viewReady = false;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initListeners() {
        binding.tvSearch.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.textCity.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(this);
        binding.etSearch.addTextChangedListener(this);
        binding.listResult.setOnLoadMoreListener(this);
        binding.listResult.setOnItemClickListener(this);
        binding.listHistory.setOnItemClickListener(this);
        binding.tvClearAll.setOnClickListener(this);
        binding.ivDeleteAll.setOnClickListener(this);
        binding.checkNearby.setOnClickListener(this);
        binding.tvFlag.setOnClickListener(this);
        // Runs before viewReady is set, so the first setup happens here rather than in
        // onHiddenChanged.
        applyArguments();
        viewReady = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again the arguments are read again, which can
        // start the passed keyword search once more.
        if (viewReady && !hidden) {
            applyArguments();
        }
    }

    private void applyArguments() {
        String keyWord = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "type" entry falls back to CITY below, so searchType is never left null
            // after this method.
            searchType = (SearchType) bundle.getSerializable("type");
            nearbyPoi = bundle.getParcelable("nearby");
            showHistory = bundle.getBoolean("show", true);
            fromActivity = bundle.getString("from");
            keyWord = bundle.getString("keyword");
            if (searchType == null) {
                searchType = SearchType.CITY;
            }
        } else {
            searchType = SearchType.CITY;
        }

        if (SearchType.CITY == searchType) {
            binding.etSearch.setHint("搜索地点");
            // The nearby toggle is shown only when a current location exists; in CITY mode it is
            // never hidden here.
            if (MyApplication.myLocation != null) {
                binding.layoutNearby.setVisibility(View.VISIBLE);
            }
        } else if (SearchType.NEARBY == searchType) {
            binding.etSearch.setHint("搜索附近");
            binding.layoutNearby.setVisibility(View.GONE);
        }

        if (cityName == null || cityName.isEmpty()) {
            cityName = CityStore.getCityName();
        }
        binding.textCity.setText(cityName);
        // Built before the keyword is put into the box, because setText fires afterTextChanged,
        // which skips searching while poiSearcher is null.
        poiSearcher = new PoiSearcher(requireActivity());
        //从历史记录中加载
        refreshHistory();
        //如果有传入关键字，立即查询
        if (keyWord != null && !keyWord.isEmpty()) {
            page = 1;
            // setText already fires afterTextChanged, which runs runSearch at page 1; the search()
            // call that follows also stores the keyword in history.
            binding.etSearch.setText(keyWord);
            binding.etSearch.setSelection(keyWord.length());
            //执行查询
            search();
        }
    }

    /**
     * 搜索提示
     */
    private void showTipDialog() {
        new FlagSelectDialog(getActivity()).setListener(new FlagSelectDialog.FlagSelectListener() {
            @Override
            public void onSelected(String flag) {
                // An empty selection leaves the current text and results unchanged.
                if (flag == null || flag.isEmpty()) {
                    return;
                }
                page = 1;
                // Setting the text fires afterTextChanged, which starts a page-1 search before
                // runSearch below runs; no history entry is stored on this path.
                binding.etSearch.setText(flag);
                binding.etSearch.setSelection(flag.length());
                runSearch(flag);
                KeyboardUtils.hideSoftInput(binding.etSearch, getActivity());
            }
        }).show();
    }

    /**
     * 刷新搜索历史
     */
    private void refreshHistory() {
        List<String> historys = CityStore.getHistory();
        // History counts as present only if its first entry is non-empty; otherwise the adapter is
        // emptied and the panel hidden.
        if (historys != null && !historys.isEmpty() && historys.get(0) != null && !historys.get(0).isEmpty()) {
            if (historyAdapter == null) {
                historyAdapter = new SearchHistoryAdapter(getActivity(), historys);
                historyAdapter.setOnSearchHistoryDeleteListener(this);
                binding.listHistory.setAdapter(historyAdapter);
            } else {
                historyAdapter.updateList(historys, true);
                historyAdapter.notifyDataSetChanged();
            }
            //有搜索结果，显示搜索结果
            if (!binding.etSearch.getText().toString().isEmpty() && poiAdapter != null && historyAdapter.getCount() > 0) {
                binding.llHistory.setVisibility(View.GONE);
            } else {
                //如果没有搜索结果，则显示搜索历史记录
                if (historyAdapter != null && historyAdapter.getCount() > 0) {
                    binding.llHistory.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (historyAdapter == null) {
                historyAdapter = new SearchHistoryAdapter(getActivity(), null);
                historyAdapter.setOnSearchHistoryDeleteListener(this);
                binding.listHistory.setAdapter(historyAdapter);
            } else {
                historyAdapter.updateList(null, true);
                historyAdapter.notifyDataSetChanged();
            }
            binding.llHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardHelper.adjustTopView(binding.topView, getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    /*
     * 更多
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item is consumed without further action.
        if (android.R.id.home == id) {
            return true;
        } else if (R.id.action_all == id) {//全部结果
            Bundle bundle = new Bundle();
            if (poiAdapter != null) {
                // Returns every loaded result to the caller with result code 999 and closes the
                // host activity.
                bundle.putParcelableArrayList("poiAll", poiAdapter.getAllPois());
            }
            Intent data = new Intent();
            data.putExtras(bundle);
            getActivity().setResult(999, data);
            getActivity().finish();
            return true;
        } else if (R.id.action_favorite == id) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show", showHistory);
            Intent intent = new Intent(getActivity(), UI4FavoriteActivity.class);
            intent.putExtras(bundle);
            // Both favorites and the place picker report back with code 999 through
            // onActivityResult, which opens the returned place.
            startActivityForResult(intent, 999);
        } else if (R.id.action_clear == id) {
            CityStore.clearHistory(null);
            refreshHistory();
        } else if (R.id.action_search == id) {
            page = 1;
            search();
            KeyboardUtils.hideSoftInput(binding.etSearch, getActivity());
        } else if (R.id.action_change_city == id) {
            showCityDialog();
        } else if (R.id.action_select_poi == id) {
            startActivityForResult(new Intent(getActivity(), UI4SelectPoiActivity.class), 999);
        }
        // Branches above that don't return true fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 切换城市
     */
    private void showCityDialog() {
        // The dialog is created once and reused; the chosen city arrives in onChangeCity.
        if (cityDialog == null) {
            cityDialog = new CityChangeDialog(getActivity());
            cityDialog.setListener(this);
        }
        cityDialog.show();
    }

    /*
     * 回调
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (999 == resultCode) {
            if (data != null && data.getExtras() != null && data.getExtras().getParcelable("poi") != null) {
                // A place returned this way has no list position, so index 0 is passed.
                openPoi(0, data.getExtras().getParcelable("poi"));
            }
        } else if (123 == resultCode) {//切换城市
            if (data != null && data.getExtras() != null && data.getExtras().getString("city") != null) {
                // Only the label and field change; no new search is started.
                cityName = data.getExtras().getString("city");
                binding.textCity.setText(cityName);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires for the keyboard's search action or a hardware Enter key; the event can be null
        // for plain IME actions, hence the null check.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            page = 1;
            search();
            KeyboardUtils.hideSoftInput(binding.etSearch, getActivity());
            return true;
        } else {
            return false;
        }
    }

    /**
     * 搜索
     */
    private void search() {
        // Reads the box itself, so onLoadMore queries the same text again with the raised page.
        String keyword = binding.etSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            Snackbar.make(binding.etSearch, "请输入关键字", Snackbar.LENGTH_SHORT)
                    .show();
            return;
        }
        try {
            //以逗号分隔的坐标和半径按周边搜索
            String[] locallatlon = StringUtils.split(keyword, ",");
            if (locallatlon.length == 2 || locallatlon.length == 3) {
                double lat = 0, lon = 0;
                int r = 0;
                if (locallatlon.length == 2) {
                    lat = Double.parseDouble(locallatlon[0]);
                    lon = Double.parseDouble(locallatlon[1]);
                } else if (locallatlon.length == 3) {
                    lat = Double.parseDouble(locallatlon[0]);
                    lon = Double.parseDouble(locallatlon[1]);
                    r = Integer.parseInt(locallatlon[2]);
                }
                poiSearcher.searchAround(lat, lon, r, page, this);
                // Coordinate searches record history on every page, while keyword searches record
                // it only on page 1.
                CityStore.addHistory(keyword);
                refreshHistory();
                return;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }

        runSearch(keyword);
        if (page == 1) {
            CityStore.addHistory(keyword);
            refreshHistory();
        }
    }

    private void runSearch(String keyword) {
        if (SearchType.CITY == searchType) {
            // In CITY mode the nearby checkbox switches to a search around the current location,
            // but only when a location is known.
            if (MyApplication.myLocation != null && binding.checkNearby.isChecked()) {
                poiSearcher.searchNearby(MyApplication.myLocation, keyword, page, this);
            } else {
                poiSearcher.searchInCity(keyword, cityName, page, this);
            }
        } else if (SearchType.NEARBY == searchType) {
            // NEARBY mode centres on the passed-in place and falls back to the current location;
            // with neither, no query is sent and no callback follows.
            if (nearbyPoi != null) {
                poiSearcher.searchNearby(nearbyPoi, keyword, page, this);
            } else if (MyApplication.myLocation != null) {
                poiSearcher.searchNearby(MyApplication.myLocation, keyword, page, this);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (R.id.list_result == parent.getId()) {
            // A click position outside the adapter's items opens nothing, yet the box text is
            // still saved to history below.
            if (position < poiAdapter.getCount()) {
                openPoi(position, poiAdapter.getAllPois().get(position));
            }
            CityStore.addHistory(binding.etSearch.getText().toString().trim());
            refreshHistory();
            KeyboardUtils.hideSoftInput(binding.etSearch, getActivity());
        } else if (R.id.list_history == parent.getId()) {
            // Filling the box fires afterTextChanged, which performs the search; this branch does
            // not call search itself.
            String keyword = (String) binding.listHistory.getAdapter().getItem(position);
            if (keyword != null && !keyword.isEmpty()) {
                page = 1;
                binding.etSearch.setText(keyword);
                binding.etSearch.setSelection(keyword.length());
                KeyboardUtils.hideSoftInput(binding.etSearch, getActivity());
            }
        }
    }

    /**
     * 点击某个查询结果
     */
    private void openPoi(int index, PoiBean poiBean) {
        KeyboardUtils.hideSoftInput(binding.etSearch, getActivity());
        Bundle bundle = new Bundle();
        // Calls from the main screen get the full result list and the clicked position. Bus and
        // subway lines are passed as a single place, as for every other caller.
        if ("MainActivity".equals(fromActivity) && poiBean.getTypePoi() != TypePoi.BUS_LINE && poiBean.getTypePoi() != TypePoi.SUBWAY_LINE) {
            if (poiAdapter != null) {
                bundle.putParcelableArrayList("poiAll", poiAdapter.getAllPois());
            }
            bundle.putInt("position", index);
        } else {
            bundle.putParcelable("poi", poiBean);
        }
        // The result goes straight to the host's onActivityResultBundle with codes 999, so the
        // host must be a MainActivity; setResult is not used here.
        Intent data = new Intent();
        data.putExtras(bundle);
        ((MainActivity) getActivity()).onActivityResultBundle(999, 999, data);
    }

    /*
     * 搜索关键字
     * */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit is a new query from page 1. Clearing the box hides the results and shows
        // history if there is any.
        String keyword = binding.etSearch.getText().toString().trim();
        if (keyword.length() == 0) {
            //如果有历史记录，就显示历史记录
            if (historyAdapter != null && historyAdapter.getCount() > 0) {
                binding.llHistory.setVisibility(View.VISIBLE);
            }
            binding.listResult.setVisibility(View.GONE);
        } else if (null != poiSearcher) {
            // Only the query runs here; nothing is added to history until search() runs or a
            // result is clicked, and nothing is sent before applyArguments has created
            // poiSearcher.
            page = 1;
            runSearch(keyword);
        }
    }

    /*
     * 搜索结果回调
     * */
    @Override
    public void setSuggestCityList(List<SuggestionCity> cities) {
    }

    @Override
    public void setSearchResult(List<PoiBean> searchResult) {
        // A response that arrives after the box was cleared is emptied in place, so stale results
        // are not shown.
        if (binding.etSearch.getText().toString().isEmpty()) {
            searchResult.clear();
        }
        // A batch under 20 items is taken as the last page: 12 results turn load-more off, while
        // exactly 20 keep it on.
        if (searchResult.size() < 20) {
            binding.listResult.setCanLoad(false);
        } else {
            binding.listResult.setCanLoad(true);
        }
        // The first response creates the adapter with its batch whatever the page; later responses
        // replace the list on page 1 and append on higher pages.
        if (null == poiAdapter) {
            poiAdapter = new PoiListAdapter(getActivity(), searchResult, true, nearbyPoi);
            poiAdapter.setOnSelectPoiListener(this);
            binding.listResult.setAdapter(poiAdapter);
        } else {
            if (1 == page) {
                poiAdapter.setPois(searchResult);
                poiAdapter.notifyDataSetChanged();
                binding.listResult.setSelection(0);//滚动到顶部
            } else if (1 < page) {
                poiAdapter.appendPois(searchResult);
                poiAdapter.notifyDataSetChanged();
            }
        }
        //搜索成功，显示搜索的内容
        if (poiAdapter.getCount() > 0) {
            binding.listResult.setVisibility(View.VISIBLE);
            binding.llHistory.setVisibility(View.GONE);
        } else {
            //没有数据，就显示历史记录
            binding.listResult.setVisibility(View.GONE);
            if (historyAdapter != null && historyAdapter.getCount() > 0) {
                binding.llHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNoData(String type) {
        super.onNoData(type);
        // Only "search" events are handled here; other types are left to the superclass.
        if ("search".equals(type)) {
            // Page 1 is a fresh search that found nothing. Any later page means paging ran out.
            if (page == 1) {
                Snackbar.make(binding.etSearch, "未搜索到相关信息，换个关键词试试", Snackbar.LENGTH_SHORT).show();
                binding.listResult.setCanLoad(false);
                binding.listResult.setVisibility(View.GONE);
                if (historyAdapter != null && historyAdapter.getCount() > 0) {
                    binding.llHistory.setVisibility(View.VISIBLE);
                }
            } else {
                Snackbar.make(binding.etSearch, "没有更多内容了", Snackbar.LENGTH_SHORT).show();
                binding.listResult.setCanLoad(false);
            }
        }
    }

    @Override
    public void onShowData(String type) {
        super.onShowData(type);
        if ("search".equals(type)) {
            binding.listResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPoiEnd(PoiBean poiBean) {
        // A route tap in the result list starts driving directions from the current location to
        // that place.
        RouteActivity.startIntent(getActivity(), MyApplication.myLocation, poiBean, NavigationType.DRIVE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.text_city == id) {
            showCityDialog();
        } else if (R.id.ivBack == id) {
            onBackPressed();
        } else if (R.id.tvFlag == id) {
            showTipDialog();
        } else if (R.id.check_nearby == id) {
            // The toggle state is stored through SettingsStore and, if the box has text, the query
            // runs again from page 1 without touching history.
            SettingsStore.setNearbyChecked(binding.checkNearby.isChecked());
            if (!binding.etSearch.getText().toString().trim().isEmpty()) {
                page = 1;
                runSearch(binding.etSearch.getText().toString().trim());
            }
        } else if (R.id.ivDeleteAll == id || R.id.tvClearAll == id) {
            // History is wiped only after confirmation; the second button just closes the dialog.
            showConfirmDialog("删除", "确定要清空历史记录吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    CityStore.clearHistory(null);
                    refreshHistory();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else if (R.id.tvSearch == id) {
            page = 1;
            search();
        }
    }

    @Override
    public void onLoadMore() {
        // The next batch uses the raised page; setSearchResult appends it, and onNoData at any
        // page above 1 turns paging off.
        page++;
        search();
    }

    @Override
    public void onSearchHistoryDelete(String keyword) {
        // After one entry is removed the panel is reloaded; if no valid entry remains,
        // refreshHistory hides it.
        CityStore.removeHistory(keyword);
        refreshHistory();
    }

    @Override
    public boolean onBackPressed() {
        //退出地图搜索
        if (binding.listResult.getVisibility() == View.VISIBLE) {
            binding.listResult.setVisibility(View.GONE);
            if (historyAdapter != null && historyAdapter.getCount() > 0) {
                binding.llHistory.setVisibility(View.VISIBLE);
            }
            return false;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onChangeCity(String cityName) {
        // Only the label and field are updated; the next search uses the new city.
        this.cityName = cityName;
        binding.textCity.setText(this.cityName);
    }
}
