/*
 * Runs a parking search screen that switches between three vertical lists: saved search words,
 * parking results from the app's API, and AMap POI results. SearchParkingActivity_ViewBinding
 * fills the view fields. initView builds the adapters and loads history, and initData then wires
 * the cancel text, text watcher and item listeners to them, so initView must run first. searchPoi
 * starts an asynchronous AMap search whose callback, onPoiSearched, fills the POI list only for
 * the latest query. requestNearbyParking asks the API for parking around a POI's coordinates, and
 * loadHistory either reads the stored keyword list or trims it and saves it back.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.PoiItemAdapter;
import com.nortezo.pkz_jwa_sps.ownparking.SearchHistoryAdapter;
import com.nortezo.pkz_jwa_sps.ownparking.SearchParkingAdapter;
import com.nortezo.pkz_jwa_sps.requestBean.NearByParkingRequest;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索停车场
 */
public class SearchParkingActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Left null here; the view binding assigns these from the layout and clears them on unbind.
     */
    EditText edtSearchParking;
    TextView tvSearchCancel;
    RecyclerView rvHistory;
    RecyclerView rvSearch;
    RecyclerView rvSearchpoi;
    SmartRefreshLayout viewRefresh;
    LinearLayout llSearchHistory;

    //历史记录适配器
    SearchHistoryAdapter historyAdapter;
    //搜索结果适配器
    SearchParkingAdapter searchResultAdapter;
    //历史记录集
    List<String> historyKeywords = new ArrayList<String>();
    //搜索结果集
    List<Parking> searchResults = new ArrayList<Parking>();
    //POI
    PoiItemAdapter poiAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_parking;
    }

    /**
     * Every adapter used below is created in initView; running this first would throw a
     * NullPointerException.
     */
    @Override
    protected void initData() {
        // 1.点击取消
        tvSearchCancel.setOnClickListener(new SearchParkingClickListener(this));

        // 2.输入文字
        edtSearchParking.addTextChangedListener(new SearchTextWatcher(this));

        // 3.高德搜索结果选择
        poiAdapter.setOnItemClickListener(new PoiItemClickListener(this));

        // 4.搜索结果
        searchResultAdapter.setOnItemClickListener(new ParkingItemClickListener2(this));

        // 5.搜索历史点击
        historyAdapter.setOnItemClickListener(new SearchHistoryClickListener(this));
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void initView() {
        //1.历史
        historyAdapter = new SearchHistoryAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistory.setLayoutManager(linearLayoutManager);
        // The adapter starts on historyKeywords itself; loadHistory may later give it historyCache
        // instead.
        historyAdapter.setItems(historyKeywords);
        rvHistory.setAdapter(historyAdapter);
        // historyKeywords is still empty at this point, so this call takes the loading branch.
        loadHistory();

        //2.搜索
        searchResultAdapter = new SearchParkingAdapter(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(linearLayoutManager1);
        searchResultAdapter.setItems(searchResults);
        rvSearch.setAdapter(searchResultAdapter);
        // Both result lists start hidden; onPoiSearched is what shows the POI list.
        rvSearch.setVisibility(View.GONE);

        //3.高德POI
        poiAdapter = new PoiItemAdapter(this);
        LinearLayoutManager linearLayoutPoi = new LinearLayoutManager(this);
        linearLayoutPoi.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchpoi.setLayoutManager(linearLayoutPoi);
        rvSearchpoi.setAdapter(poiAdapter);
        rvSearchpoi.setVisibility(View.GONE);
    }

    /**
     * poiQuery holds the latest query so onPoiSearched can tell its result apart from an older
     * one.
     */
    private PoiSearch poiSearch;
    private PoiSearch.Query poiQuery;

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Any case other than code 1000 with a non-null result and query shows the no-related-data
        // toast and leaves the lists as they are.
        if (rCode == 1000 && result != null && result.getQuery() != null) {// 搜索poi的结果
            // A reply for a query that has since been replaced is dropped without a toast, for
            // example a late reply for "ab" arriving after "abc" was searched.
            if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                ArrayList<PoiItem> pois = result.getPois();

                // Leaves only the POI list in view: the refresh container becomes visible, and
                // history and parking results are hidden.
                viewRefresh.setVisibility(View.VISIBLE);
                llSearchHistory.setVisibility(View.GONE);
                rvSearch.setVisibility(View.GONE);
                rvSearchpoi.setVisibility(View.VISIBLE);
                poiAdapter.setItems(pois);
            }
        } else {
            ToastUtils.showShort(this, getString(R.string.tips_no_related_data));
        }
    }

    /**
     * Left empty; the listener interface requires it, but no single-item search is started here.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    void searchPoi(String keyword) {
        String city = LoginStateUtil.getStringPref(this, "city", "city");
        // Uses an empty type filter limited to the stored city, and requests only the first page
        // of 10 hits.
        poiQuery = new PoiSearch.Query(keyword, "", city);
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(1);
        // poiQuery is replaced before the new search starts, so any reply still pending for an
        // earlier keyword fails the check in onPoiSearched.
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    void requestNearbyParking(PoiItem poiItem) {
        LatLonPoint point = poiItem.getLatLonPoint();
        // Searches around the POI's latitude and longitude with fixed filters: space type "common"
        // and charge pile "n".
        NearByParkingRequest request = new NearByParkingRequest();
        request.setLatitude(point.getLatitude());
        request.setLongitude(point.getLongitude());
        request.setSpaceType("common");
        request.setChargePile("n");

        ApiClient.getInstance().queryNearbyParking(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchResultCallback(this, this));
    }

    /**
     * Grows across loadHistory calls and holds each keyword once in first-seen order; the history
     * list shows it while that panel is visible.
     */
    private List<String> historyCache = new ArrayList<>();

    /**
     * Picks its mode by whether historyKeywords is empty. An empty list means read from
     * preferences; otherwise it trims to the last five and writes back under the same file and
     * key.
     */
    final void loadHistory() {
        if (historyKeywords.size() <= 0) {//1.加载历史数据
            String history = LoginStateUtil.getStringPref(this, "file_history_parking", "key_history_parking");
            if (!StringUtils.isEmpty(history)) {
                String[] strings = history.split(",");
                // A record of only commas splits to an empty array and leaves historyKeywords
                // empty.
                if (strings.length > 0) {
                    for (String itme : strings) {
                        historyKeywords.add(itme);
                    }
                }
            }
        } else {//2.更新历史数据
            // Reversing before taking 5 keeps the last five added; reversing again puts them back
            // oldest first. For example, [a,b,c,d,e,f] becomes [b,c,d,e,f].
            if (historyKeywords.size() > 5) {
                Collections.reverse(historyKeywords);
                historyKeywords = historyKeywords.subList(0, 5);
                Collections.reverse(historyKeywords);
            }
            String keyword = "";
            for (String item : historyKeywords) {
                // Appending keeps the order and leaves a trailing comma. For example,
                // [b,c,d,e,f] is saved as "b,c,d,e,f,". split drops the trailing empty entry on
                // the next load.
                keyword = keyword + item + ",";
            }
            LoginStateUtil.putStringPref(this, "file_history_parking", "key_history_parking", keyword);
        }

        // Duplicates are dropped before display, so [a,b,a] shows as [a,b].
        if (llSearchHistory.getVisibility() == View.VISIBLE) {
            for (String itme : historyKeywords) {
                if (!historyCache.contains(itme)) {
                    historyCache.add(itme);
                }
            }
            historyAdapter.setItems(historyCache);
        }
    }

}
