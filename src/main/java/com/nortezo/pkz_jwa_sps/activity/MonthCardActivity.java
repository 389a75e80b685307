/*
 * Monthly card list. getLayoutId sets the title and loads the stored user. initView sets up a list
 * that cannot be refreshed or extended, with an empty view and a visible button for opening a
 * card. onResume reloads the user's cards every time the screen comes back to the foreground, and
 * the results go to MonthCardListCallback on the main thread. onViewClicked opens
 * SearchIndoorParkingActivity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.MonthCardAdapter;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MonthCardActivity extends BaseActivity {

    ImageView imgNoData;
    RelativeLayout rl_empty_view;
    EmptyRecylerView rvList;
    Button btnAdd;
    TextView tv_txt;
    SmartRefreshLayout viewRefresh;

    UserInfo userInfo;
    MonthCardAdapter monthCardAdapter;

    @Override
    protected void initData() {

    }

    @Override
    @SuppressLint("WrongConstant")
    protected void initView() {
        // Pull-to-refresh and load-more are both off, so the list reloads only through onResume,
        // in a single request with no paging.
        viewRefresh.setEnableRefresh(false);
        viewRefresh.setEnableLoadMore(false);
        monthCardAdapter = new MonthCardAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setEmptyEmpty(rl_empty_view);
        rvList.setAdapter(monthCardAdapter);
        tv_txt.setText(getString(R.string.apply_for_monthly_card));
        btnAdd.setVisibility(View.VISIBLE);
        btnAdd.setText(R.string.opening_month_card);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also updates the list after returning from a screen opened by the button.
        loadMonthCards();
    }

    private void loadMonthCards() {
        // Uses the userInfo loaded in getLayoutId; the user's cards are requested in one call.
        ApiClient.getInstance().getUserMonthCards(userInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthCardListCallback(this, this));
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.my_month_card);
        userInfo = UserStore.loadUser(this);

        return R.layout.activity_month_card_list;
    }


    public void onViewClicked() {
        openActivity(SearchIndoorParkingActivity.class);
    }

}
