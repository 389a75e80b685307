/*
 * Handles the reply to a space review call. The type given at construction picks the outcome: "n"
 * shows a waiting-for-review toast, and any other value turns the open switch on. The response is
 * logged at debug level.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

/**
 * 审核车位
 */
class SpaceExamineSubscriber extends ApiObserver<Object> {
    final OwnSpaceDetailActivity activity;
    final String type;

    SpaceExamineSubscriber(OwnSpaceDetailActivity activity, Context context,String type) {
        super(context);
        this.activity = activity;
        this.type =type;
    }

    @Override
    protected void onSuccess(Object s) {
        Logger.debug("------------------response="+s);
        if(type.equals("n")){
            ToastUtils.showShort(activity,activity.getString(R.string.tips_examine_waiting));
        }else{
            activity.swIsopen.setChecked(true);
        }
    }
}
