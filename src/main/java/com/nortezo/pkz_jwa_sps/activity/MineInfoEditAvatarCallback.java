package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.bumptech.glide.load.b.s;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

import d.g.a.e_2;
import d.g.a.f.f_2;

import org.greenrobot.eventbus.EventBus;

class MineInfoEditAvatarCallback extends ApiObserver<UserInfo> {
    final MineInfoEditActivity activity;

    MineInfoEditAvatarCallback(MineInfoEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Copies only attr1 into the existing userInfo and drops the other returned fields. The
     * response must be non-null because it is read without a check.
     */
    @Override
    protected void onSuccess(UserInfo userInfo) {
        //保存用户信息
        activity.userInfo.setAttr1(userInfo.getAttr1());
        // The user is saved before "refresh_data" is posted, and the head image is then reloaded
        // from the stored attr1.
        UserStore.saveUser(activity, activity.userInfo);
        //通知刷新数据
        EventBus.a().a(new EventMessage("refresh_data"));
        e_2.b(activity.getApplicationContext())
                .a(activity.userInfo.getAttr1())
                .a(new f_2().d(R.mipmap.icon_def_head)
                        .a(s.b)
                        .a(true))
                .a(activity.ivHead);
    }
}
