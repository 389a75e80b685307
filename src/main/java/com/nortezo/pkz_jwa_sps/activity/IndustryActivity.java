/*
 * Lists a fixed set of industry names in an EmptyRecylerView and hands item clicks to
 * IndustrySelectListener. initView fills industryList from string resources, sets a vertical
 * layout and the empty-state view, and gives the list to IndustryAdapter. initData then attaches
 * the click listener, so it needs the adapter that initView creates.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.ownparking.IndustryAdapter;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;

import java.util.ArrayList;
import java.util.List;

public class IndustryActivity extends BaseActivity {
    EmptyRecylerView rvList;
    ImageView imgNoData;
    TextView tvTxt;
    RelativeLayout rlEmptyView;
    IndustryAdapter adapter;
    /**
     * Starts empty and is filled only by initIndustries, which appends without clearing.
     */
    List<String> industryList = new ArrayList<>();

    /**
     * Appends all fourteen names on each call, in display order, taken from the current locale's
     * resources.
     */
    private void initIndustries() {
        industryList.add(getString(R.string.industry_internet_software));
        industryList.add(getString(R.string.industry_communication_software));
        industryList.add(getString(R.string.industry_real_estate));
        industryList.add(getString(R.string.industry_media));
        industryList.add(getString(R.string.industry_finance));
        industryList.add(getString(R.string.industry_consumption));
        industryList.add(getString(R.string.industy_mechanics));
        industryList.add(getString(R.string.industy_edu));
        industryList.add(getString(R.string.industy_logistics));
        industryList.add(getString(R.string.industy_medical_care));
        industryList.add(getString(R.string.industychemical_industry));
        industryList.add(getString(R.string.industy_org));
        industryList.add(getString(R.string.industy_service));
        industryList.add(getString(R.string.industy_other));
    }

    @Override
    protected void initData() {
        // adapter is null until initView runs, so this line depends on initView having run first.
        adapter.setOnItemClickListener(new IndustrySelectListener(this));
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        initIndustries();
        adapter = new IndustryAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        // rlEmptyView is registered with the list as its empty-state view, and the bound imgNoData
        // and tvTxt are not otherwise touched here.
        rvList.setEmptyEmpty(rlEmptyView);
        rvList.setAdapter(adapter);
        adapter.setItems(industryList);
    }


    @Override
    protected int getLayoutId() {
        // The layout is a shared list screen, and the title set here is what marks it as the
        // industry picker.
        setTitle(R.string.industry);
        return R.layout.activity_common_list;
    }
}
