/*
 * Lists the user's own parking entries: each row shows the month's accumulated charge from attr1
 * and, when a parking id is present, the parking name. Only the last row shows the add button,
 * wired to an ApplySpaceClickListener built with this adapter, and row taps do nothing.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

public class OwnParkingAdapter2 extends BaseRecyclerAdapter<OwnParking> {


    public OwnParkingAdapter2(Context context) {
        super(context);
    }

    @Override
    public void onItemTapped(int position) {
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_own_parking;
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, OwnParking ownSpace, int index) {
        viewHolder.setText2(R.id.tv_price, "本月累计收费：" + ownSpace.getAttr1() + "元");
        // With an empty parking id the name lookup is skipped, and the name view keeps whatever it
        // showed before.
        if (!StringUtils.isEmpty(ownSpace.getParkingId())) {
            viewHolder.setText2(R.id.tv_parking_name, ownSpace.getParking().getParkingName());
        }
        Button button = (Button) viewHolder.findView(R.id.btn_add);
        // Visibility is set in both branches because row views are recycled; for example, with
        // three items only index 2 shows the button, and a recycled last-row view is hidden again
        // at index 0.
        if (index==getItems().size()-1){
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new ApplySpaceClickListener(this));
        }else {
            button.setVisibility(View.GONE);
        }

    }
}
