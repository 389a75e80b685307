/*
 * List-item click handler for the app-usage help screen that opens the chosen entry's page in
 * WebViewActivity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Intent;
import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.APPUse;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;

// APP使用说明界面的列表单击监听器
class AppUseItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final AppUseExplainActivity activity;

    AppUseItemClickListener(AppUseExplainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        // The item is cast straight to APPUse, so this listener only fits an adapter that holds
        // those.
        APPUse appUse = (APPUse) o;
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The extras use the keys "mTitle" and "url", and the receiving screen has to read the
        // same keys.
        intent.putExtra("mTitle", appUse.getTitle());
        intent.putExtra("url", appUse.getUrl());
        activity.startActivity(intent);
    }
}
