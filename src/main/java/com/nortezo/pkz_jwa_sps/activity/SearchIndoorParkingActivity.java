/*
 * Runs a parking search screen with two vertical lists: one for parking results and one for past
 * search words read from stored preferences. SearchIndoorParkingActivity_ViewBinding fills the
 * view fields. initView then reads the "type" extra, builds the adapters and layout managers, and
 * loads history. initData attaches the text watcher and item click listeners to both adapters, so
 * it only works after initView has created them. Each search method sends a network request on the
 * IO scheduler and hands the result to a subscriber on the main thread.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.IndoorParkingAdapter;
import com.nortezo.pkz_jwa_sps.ownparking.SearchHistoryAdapter2;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchIndoorParkingActivity extends BaseActivity {

    /**
     * Left null here; the view binding assigns these from the layout and sets them back to null on
     * unbind.
     */
    EditText edtSearchParking;
    TextView tvSearchCancel;
    TextView tvNoData;
    RecyclerView recyclerView;
    RecyclerView searchHistory;

    IndoorParkingAdapter parkingAdapter;
    private LinearLayoutManager recyclerLayoutManager;
    private SearchHistoryAdapter2 historyAdapter;
    private LinearLayoutManager historyLayoutManager;
    /**
     * savedHistory keeps every stored entry, duplicates included, while historyItems keeps each
     * entry once in first-seen order and is what the history adapter shows.
     */
    private List<String> savedHistory = new ArrayList<>();
    List<Parking> parkingResults = new ArrayList<>();
    private List<String> historyItems = new ArrayList<>();

    int parkingType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_indoor_parking;
    }

    @Override
    protected void initData() {
        edtSearchParking.addTextChangedListener(new SearchIndoorParkingTextWatcher(this));
        parkingAdapter.setOnItemClickListener(new SearchIndoorParkingItemClickListener(this));
        historyAdapter.setOnItemClickListener(new SearchResultClickListener(this));
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void initView() {
        // Falls back to 0 when the launching intent carries no "type" extra.
        parkingType = getIntent().getIntExtra("type", 0);
        parkingAdapter = new IndoorParkingAdapter(this);
        historyAdapter = new SearchHistoryAdapter2(this);

        recyclerLayoutManager = new LinearLayoutManager(this);
        historyLayoutManager = new LinearLayoutManager(this);
        recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recyclerLayoutManager);
        searchHistory.setLayoutManager(historyLayoutManager);

        searchHistory.setAdapter(historyAdapter);
        recyclerView.setAdapter(parkingAdapter);
        // Runs last so the history adapter is already attached to its list when it receives items.
        loadSearchHistory();
    }

    public void onViewClicked() {
        finish();
    }

    void searchParkingList(String parkingName) {
        // The request runs on the IO scheduler and its result arrives on the main thread, so the
        // subscriber can update views.
        ApiClient.getInstance().searchParkingByName(parkingName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchParkingResultSubscriber(this, this));
    }


    void searchParkingListBySize(String parkingName) {
        // Uses the same threading as searchParkingList, but calls the monthly-card endpoint with
        // the fixed first argument "onsize".
        ApiClient.getInstance().getMonthlyCardParkings("onsize", parkingName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchParkingSubscriber(this, this));
    }


    private void loadSearchHistory() {
        String history = ParkingPrefs.getRecord();
        if (!StringUtils.isEmpty(history)) {
            String[] strings = history.split(",");
            // Guards a record that holds only commas, since ",".split(",") yields an empty array.
            // For "a,b,a," the split gives [a,b,a], because trailing empty entries are dropped.
            if (strings.length > 0) {
                for (String itme : strings) {
                    savedHistory.add(itme);
                }
            }
        }
        for (String itme : savedHistory) {
            // Removes duplicates, so [a,b,a] becomes [a,b]; entries already added by an earlier
            // call are skipped too.
            if (!historyItems.contains(itme)) {
                historyItems.add(itme);
            }
        }
        historyAdapter.setItems(historyItems);
    }
}
