/*
 * Handles a UserInfo response for MineInfoEditActivity by copying the returned attr1 into the
 * activity's cached user and saving it. It then posts a refresh_data event and reloads the head
 * image from that attr1 with Glide.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

class MineInfoEditAvatarCallback extends ApiObserver<UserInfo> {
    final MineInfoEditActivity activity;

    MineInfoEditAvatarCallback(MineInfoEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserInfo userInfo) {
        //保存用户信息
        activity.userInfo.setAttr1(userInfo.getAttr1());
        UserStore.saveUser(activity, activity.userInfo);
        //通知刷新数据
        EventBus.getDefault().post(new EventMessage("refresh_data"));
        // Disk and memory caches are skipped, so an image at an unchanged URL is fetched again
        // instead of being served from cache. The placeholder shows while it loads.
        Glide.with(activity.getApplicationContext())
                .load(activity.userInfo.getAttr1())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_def_head)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(activity.ivHead);
    }
}
