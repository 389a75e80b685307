package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingConsultingData;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class ParkingConsultingRefreshCallback extends ApiObserver<BaseDataList<ParkingConsultingData>> {

    final ParkingConsultingActivity activity;

    ParkingConsultingRefreshCallback(ParkingConsultingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Appends the next page. An empty page shows the no-more-info toast, and a null row list does
     * neither. In every case finishLoadMore() is then called on viewRefresh.
     */
    @Override
    protected void onSuccess(BaseDataList<ParkingConsultingData> response) {
        if (response.getRows() != null && response.getRows().size() > 0) {
            //将数据追加到适配器数据源
            activity.adapter.addItems(response.getRows());
        } else if (response.getRows() != null && response.getRows().size() == 0) {
            ToastUtils.showShort(activity,
                    activity.getString(R.string.tips_no_more_real_time_info));
        }
        if (activity.viewRefresh != null) {
            activity.viewRefresh.finishLoadMore();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first, then viewRefresh.finishLoadMore(false).
        super.onError(e);
        if (activity.viewRefresh != null) {
            activity.viewRefresh.finishLoadMore(false);
        }
    }
}
