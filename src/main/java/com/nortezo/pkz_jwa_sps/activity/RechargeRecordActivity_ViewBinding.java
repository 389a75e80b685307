/*
 * Binds the five views of the shared list layout into the activity: the empty-state image, text
 * and container, the list and the refresh layout. unbind clears them. Each lookup fails at bind
 * time if the id is missing or the view is of another type.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
    private RechargeRecordActivity activity;

    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity activity, View source) {
        this.activity = activity;
        activity.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        activity.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        activity.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
        activity.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", EmptyRecylerView.class);
        activity.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A second unbind finds activity already null and throws, so unbind must run at most once.
        RechargeRecordActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first; the views are then nulled, so the activity must not use them after
        // unbind.
        this.activity = null;
        target.imgNoData = null;
        target.tvTxt = null;
        target.rlEmptyView = null;
        target.rvList = null;
        target.viewRefresh = null;
    }
}
