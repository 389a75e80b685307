/*
 * Applies a fetched UserInfo to MineInfoEditActivity. It replaces the activity's userInfo, writes
 * each non-empty text field into its matching TextView, and loads a non-empty attr1 as the head
 * image.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

class MineInfoEditUserInfoCallback extends ApiObserver<UserInfo> {
    final MineInfoEditActivity activity;

    MineInfoEditUserInfoCallback(MineInfoEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserInfo userInfo) {
        // A null response leaves both the activity's userInfo and its views untouched.
        if (userInfo != null) {
            activity.userInfo = userInfo;
            // Values that fail StringUtils.isNotEmpty are skipped, so the view keeps whatever text
            // it already showed instead of being blanked.
            if (StringUtils.isNotEmpty(userInfo.getSex())) {
                activity.tvSex.setText(userInfo.getSex());
            }
            if (StringUtils.isNotEmpty(userInfo.getAge())) {
                activity.tvAge.setText(userInfo.getAge());
            }
            if (StringUtils.isNotEmpty(userInfo.getCompany())) {
                activity.tvCompany.setText(userInfo.getCompany());
            }
            if (StringUtils.isNotEmpty(userInfo.getPosition())) {
                // The position value is shown in tvBusiness.
                activity.tvBusiness.setText(userInfo.getPosition());
            }
            if (StringUtils.isNotEmpty(userInfo.getProfession())) {
                activity.tvProfession.setText(userInfo.getProfession());
            }
            if (StringUtils.isNotEmpty(userInfo.getAttr1())) {
                // activity.userInfo was already replaced by the response, so this loads the same
                // attr1 that was checked. Caches are bypassed so that a changed image is fetched
                // again.
                Glide.with(activity.getApplicationContext())
                        .load(activity.userInfo.getAttr1())
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_def_head).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(activity.ivHead);
            }
        }
    }
}
