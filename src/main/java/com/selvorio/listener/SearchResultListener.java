package com.selvorio.listener;

import com.amap.api.services.core.SuggestionCity;
import com.selvorio.model.PoiBean;

import java.util.List;

/**
 * POI 搜索结果回调（PoiSearcher 调用）。
 */
public interface SearchResultListener {
    /** 关键字在其他城市有结果时建议的城市 */
    void setSuggestCityList(List<SuggestionCity> cities);

    /** 一页结果（可修改的列表） */
    void setSearchResult(List<PoiBean> searchResult);

    /** type 为 "search"：这一页没有结果 */
    void onNoData(String type);

    /** type 为 "search"：有结果可显示 */
    void onShowData(String type);
}
