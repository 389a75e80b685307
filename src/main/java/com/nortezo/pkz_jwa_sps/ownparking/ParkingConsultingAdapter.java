/*
 * Binds each consulting entry to a row that shows its title over a cover photo loaded with Glide;
 * row taps do nothing.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingConsultingData;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ParkingConsultingAdapter extends BaseRecyclerAdapter<ParkingConsultingData> {
    public ParkingConsultingAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_parking_consulting;
    }

    @Override
    public void bindItem(BaseViewHolder holder,  ParkingConsultingData item, int position) {
        holder.setText2(R.id.tv_title, item.getTitle());
        ImageView imageView  = (ImageView) holder.findView(R.id.iv_background);
        // Loading through the application context ties the request to the app, not to an activity.
        // The placeholder shows until the photo arrives, and because disk and memory caching are
        // both turned off, each bind fetches the image again.
        Glide.with(context.getApplicationContext())
                .load(item.getCoverPhoto())
                .apply(((RequestOptions) new RequestOptions().placeholder(R.mipmap.bg_top_mine).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true))
                .into(imageView);
    }
    @Override
    public void onItemTapped(int position) {
    }
}
