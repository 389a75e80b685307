/*
 * Space-picker callback for the personal-income screen: the selected operator string is passed
 * straight to loadIncome to fetch income for that selection.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.popup.SpacePopup;

// 个人收益的车位点击监听器
class OwnIncomeInputListener implements SpacePopup.SpaceListener {
    final OwnIncomeActivity activity;

    OwnIncomeInputListener(OwnIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSpaceSelected(String operator) {
        //请求收益数据
        activity.loadIncome(operator);
    }
}
