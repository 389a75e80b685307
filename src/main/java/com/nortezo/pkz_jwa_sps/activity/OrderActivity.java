/*
 * Shows the user's orders in two swipeable tabs, one for incomplete and one for completed orders.
 * initView builds the tab titles, attaches a pager adapter to the ViewPager and links the
 * TabLayout to it, which reads its page titles from the adapter. The inner adapter creates one
 * order list page per position and keeps the currently attached pages in a SparseArray keyed by
 * position.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {
    TabLayout tabOrderStatus;
    ViewPager vpOrder;
    private String[] titles;
    private OrderPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        setTitle(R.string.my_order);
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        // The titles must exist before setupWithViewPager below, because the tab layout asks the
        // adapter for page titles and getPageTitle indexes this array.
        titles = new String[]{getString(R.string.incomplete), getString(R.string.completed)};
        //顶部标签样式
        tabOrderStatus.setTabMode(TabLayout.MODE_FIXED);
        //标签填满
        tabOrderStatus.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(pagerAdapter);
        // Builds one tab per adapter page and keeps tab selection and swiping in step.
        tabOrderStatus.setupWithViewPager(vpOrder);
    }

    @Override
    protected void initData() {

    }
    /**
     * Non-static so that getPageTitle can read the activity's titles array.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {
        private SparseArray<OrderFragment> fragments;
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
            //创建缓存碎片的容器
            fragments=new SparseArray<>(getCount());
        }
        @Override
        public int getCount() {
            // Must match the length of titles, since getPageTitle indexes that array by position.
            return 2;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass either reattaches an existing fragment or calls getItem to make a new
            // one; the cast below requires every page to be an OrderFragment.
            Fragment fragment=(Fragment) super.instantiateItem(container,position);
            //将创建的碎片对象，缓存到SparsArray数组里面
            fragments.put(position,(OrderFragment) fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Keeps the cache in step with the pager, so it holds only the pages that are
            // currently attached.
            fragments.remove(position);
        }

        @Override
        public Fragment getItem(int i) {
            try {
                // Position 0 becomes argument 1 and position 1 becomes argument 2; if creation
                // throws, the trace is printed and null is returned.
                return OrderFragment.newInstance(i + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
