/*
 * Shows an order as two tabs, plate and berth number, in a ViewPager whose pages come from
 * TabPagerAdapter. The order comes from the launch bundle and is exposed through getOrderDetail.
 * Page changes go to a ReverseSearchPageChangeListener, and a PageSelectListener can be stored
 * through setListener.
 */
package com.nortezo.pkz_jwa_sps.activity;

import androidx.viewpager.widget.ViewPager;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ownparking.TabPagerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ReverseSearchCarActivity extends BaseActivity {
    ViewPager viewPager;
    TabLayout tabLayout;

    private TabPagerAdapter pagerAdapter;
    private ArrayList<String> titles;
    private OrderDetail orderDetail;

    PageSelectListener listener;

    public void setListener(PageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.reverse_look_car);
        return R.layout.activity_reverse_search_car;
    }

    @Override
    protected void initView() {
        // Cast from the bundle: an object of another type would throw ClassCastException, while
        // null stays null.
        orderDetail = (OrderDetail)getBundleSerializable();

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        titles = new ArrayList<>();
        titles.add(getString(R.string.txt_plate));
        titles.add(getString(R.string.berth_number));
        pagerAdapter.setTitles(titles);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Called after the adapter is set, since TabLayout takes its tabs from the pager's
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ReverseSearchPageChangeListener(this));
    }

    @Override
    protected void initData() {

    }

    public interface PageSelectListener {
        void onPageSelected(int position);
    }

    /**
     * Returns null when the bundle held no order.
     */
    public OrderDetail getOrderDetail() {
        if (orderDetail != null) {
            return orderDetail;
        }

        return null;
    }
}
