/*
 * Lists MonthCard items in item_month_card rows with parking name, expiry date and a renew button
 * that opens AddMonthCardActivity for that card through RenewClickListener.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.MonthCard;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;
import com.nortezo.pkz_jwa_sps.storage.DateUtils;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

public class MonthCardAdapter extends BaseRecyclerAdapter<MonthCard> {

    public MonthCardAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_month_card;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final MonthCard modle, final int position) {
        // The parking name is read only when parkingId is non-empty, and getParking must then be
        // non-null; without an id the name view keeps its current text.
        if (StringUtils.isNotEmpty(modle.getParkingId())) {
            holder.setText2(R.id.tv_item_month_card_parking_name, modle.getParking().getParkingName());
        }
        String endDate = context.getString(R.string.term_of_validity);
        holder.setText2(R.id.tv_item_month_card_issue_date, String.format(endDate, DateUtils.format(modle.getEndDate(), "yyyy-MM-dd")));
        TextView renewView = (TextView) holder.findView(R.id.tv_item_month_card_renew_card);
        // A new listener capturing this card is set on each bind, so the renew button acts on the
        // card the row currently shows.
        renewView.setOnClickListener(new RenewClickListener(this, modle));
    }

    @Override
    public void onItemTapped(int position) {
    }


}
