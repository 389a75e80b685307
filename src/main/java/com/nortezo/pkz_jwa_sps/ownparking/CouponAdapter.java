/*
 * Coupon list over ApplyRecordBean items shown in item_coupon_list rows; no bean field is bound,
 * only the row background varies.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ApplyRecordBean;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class CouponAdapter extends BaseRecyclerAdapter<ApplyRecordBean> {

    /**
     * Set once in the constructor and never changed, so one adapter shows one coupon type.
     */
    private int couponType;

    public CouponAdapter(Context mContext,int couponType) {
        super(mContext);
        this.couponType=couponType;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_coupon_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, ApplyRecordBean applyRecordBean, int position) {
       // Only type 2 swaps coupon_bg to coupon_bg1; any other value keeps the layout's own image.
       if (couponType==2){
           holder.setImageRes(R.id.coupon_bg,R.mipmap.coupon_bg1);
       }
    }


    @Override
    public void onItemTapped(int position) {
    }
}
