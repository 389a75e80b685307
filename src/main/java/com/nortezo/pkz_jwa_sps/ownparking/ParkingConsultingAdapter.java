package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.b.s;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingConsultingData;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;
import d.g.a.e_2;
import d.g.a.f.f_2;

/**
 * Shows each consulting item as its title over a cover image.
 */
public class ParkingConsultingAdapter extends BaseRecyclerAdapter<ParkingConsultingData> {
    public ParkingConsultingAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_parking_consulting;
    }

    @Override
    public void bindView(BaseViewHolder holder,  ParkingConsultingData item, int position) {
        holder.setText2(R.id.tv_title, item.getTitle());
        ImageView imageView  = (ImageView) holder.findView(R.id.iv_background);
        // The cover photo is loaded into iv_background through the chain below.
        // R.mipmap.bg_top_mine is passed into its options. The application context is used rather
        // than the adapter's context.
        e_2.b(context.getApplicationContext())
                .a(item.getCoverPhoto())
                .a(((f_2) new f_2().d(R.mipmap.bg_top_mine).a(s.b)).a(true))
                .a(imageView);
    }
    @Override
    public void onItemTapped(int position) {
    }
}
