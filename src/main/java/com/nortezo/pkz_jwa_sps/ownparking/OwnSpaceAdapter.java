/*
 * Binds each of the user's own parking spaces to a row that shows the space number, a date range
 * and seven weekday checkboxes, and holds a listener that receives an UpdateOwnParkingRequest. The
 * rental period arrives as comma-separated weekday numbers and is mirrored into checkedStates, a
 * single map shared by all rows. Every bind resets that map and refills it from the bound item,
 * and every checkbox toggle in any row writes into it. Its contents therefore describe the row
 * bound most recently plus any later toggles. The date-picker and submit listeners created per row
 * receive this adapter, so they can see that shared state.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;
import android.util.SparseArray;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;
import com.nortezo.pkz_jwa_sps.requestBean.UpdateOwnParkingRequest;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

public class OwnSpaceAdapter extends BaseRecyclerAdapter<OwnParking> implements CompoundButton.OnCheckedChangeListener {

    /**
     * These fields are package-private, so other classes in this package can read or assign them
     * directly.
     */
    OnRequestListener listener;
    String city,area;
    String keyword;
    public interface OnRequestListener{
        void onRequest(UpdateOwnParkingRequest request);
    }
    /**
     * Replaces any earlier listener, because only one is held.
     */
    public void setOnItemClickListener(OnRequestListener listener){
        this.listener = listener;
    }
    public OwnSpaceAdapter(Context context) {
        super(context);
        // Seeds weekdays 1 to 7 as unchecked, so a lookup finds false instead of null before any
        // row is bound.
        for (int i=1;i<=7;i++){
            checkedStates.put(i,false);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_own_space_list;
    }

    // weekday (1..7) -> whether it is selected for rental
    SparseArray<Boolean> checkedStates = new SparseArray<>();

    @Override
    public void bindItem(BaseViewHolder holder,  OwnParking item, int position) {
        // Resets the shared map on every bind, so it starts clean for the item being shown.
        for (int i=1;i<=7;i++){
            checkedStates.put(i,false);
        }
        TextView space =  holder.findView(R.id.tv_item_space_detail_space);
        TextView update =  holder.findView(R.id.tv_item_space_detail_update);
        TextView date =  holder.findView(R.id.tv_item_space_detail_date);
        RelativeLayout layoutDate =  holder.findView(R.id.rl_item_space_detail_date);
        CheckBox ck1 =  holder.findView(R.id.ck_item_space_detail_1);
        CheckBox ck2 =  holder.findView(R.id.ck_item_space_detail_2);
        CheckBox ck3 =  holder.findView(R.id.ck_item_space_detail_3);
        CheckBox ck4 =  holder.findView(R.id.ck_item_space_detail_4);
        CheckBox ck5 =  holder.findView(R.id.ck_item_space_detail_5);
        CheckBox ck6 =  holder.findView(R.id.ck_item_space_detail_6);
        CheckBox ck7 =  holder.findView(R.id.ck_item_space_detail_7);
        // The listeners are attached before the boxes are reset and set. As a result, each
        // setChecked call below that actually changes a box also runs onCheckedChanged, which
        // writes the same value into checkedStates a second time.
        ck1.setOnCheckedChangeListener(this);
        ck2.setOnCheckedChangeListener(this);
        ck3.setOnCheckedChangeListener(this);
        ck4.setOnCheckedChangeListener(this);
        ck5.setOnCheckedChangeListener(this);
        ck6.setOnCheckedChangeListener(this);
        ck7.setOnCheckedChangeListener(this);
        // Clears every box so a reused row starts with no weekday checked.
        ck1.setChecked(false);
        ck2.setChecked(false);
        ck3.setChecked(false);
        ck4.setChecked(false);
        ck5.setChecked(false);
        ck6.setChecked(false);
        ck7.setChecked(false);
        // The space number is written only when a spaceId is present; otherwise this TextView is
        // left as it was.
        if (!StringUtils.isEmpty(item.getSpaceId())){
            space.setText("("+item.getParkingSpace().getSpaceNum()+")");
        }
        // Joins the two dates with a hyphen exactly as given, so a null end date prints the text
        // null after the hyphen.
        date.setText(item.getBeginDate()+"-"+item.getEndDate());
        String rentalPeriod = item.getRentalPeriod();
        if (rentalPeriod != null){
            // For an input of "1,3,7", boxes 1, 3 and 7 are checked and marked true. Each entry is
            // compared against "1" to "7" with StringUtils.isEqual, so any other entry checks no
            // box.
            String[] split =rentalPeriod.split(",");
            // An input made only of commas splits into an empty array, so nothing is checked; an
            // empty string splits into one empty entry, which matches no weekday.
            if (split.length>0){
                for (int j=0;j<split.length;j++){
                    if (StringUtils.isEqual(split[j],"1")){
                        ck1.setChecked(true);
                        checkedStates.put(1,true);
                    }
                    if (StringUtils.isEqual(split[j],"2")){
                        checkedStates.put(2,true);
                        ck2.setChecked(true);
                    }
                    if (StringUtils.isEqual(split[j],"3")){
                        ck3.setChecked(true);
                        checkedStates.put(3,true);
                    }
                    if (StringUtils.isEqual(split[j],"4")){
                        ck4.setChecked(true);
                        checkedStates.put(4,true);
                    }
                    if (StringUtils.isEqual(split[j],"5")){
                        ck5.setChecked(true);
                        checkedStates.put(5,true);
                    }
                    if (StringUtils.isEqual(split[j],"6")){
                        ck6.setChecked(true);
                        checkedStates.put(6,true);
                    }
                    if (StringUtils.isEqual(split[j],"7")){
                        ck7.setChecked(true);
                        checkedStates.put(7,true);
                    }
                }
            }
        }
        // Fresh click listeners are created on each bind, so a reused row never keeps listeners
        // tied to an earlier item.
        layoutDate.setOnClickListener(new TimeClickListener(this,holder,date));
        update.setOnClickListener(new RentalSubmitListener(this, item));
    }
    /**
     * Row taps do nothing; the actions come only from the date layout and the update button.
     */
    @Override
    public void onItemTapped(int position) {

    }
    /**
     * Maps each checkbox id to weekday 1 to 7 and stores its new state; any other id falls through
     * the switch and changes nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.ck_item_space_detail_1:
                if (isChecked){
                    checkedStates.put(1,true);
                }else {
                    checkedStates.put(1,false);
                }
                break;
            case R.id.ck_item_space_detail_2:
                if (isChecked){
                    checkedStates.put(2,true);
                }else {
                    checkedStates.put(2,false);
                }
                break;
            case R.id.ck_item_space_detail_3:
                if (isChecked){
                    checkedStates.put(3,true);
                }else {
                    checkedStates.put(3,false);
                }
                break;
            case R.id.ck_item_space_detail_4:
                if (isChecked){
                    checkedStates.put(4,true);
                }else {
                    checkedStates.put(4,false);
                }
                break;
            case R.id.ck_item_space_detail_5:
                if (isChecked){
                    checkedStates.put(5,true);
                }else {
                    checkedStates.put(5,false);
                }
                break;
            case R.id.ck_item_space_detail_6:
                if (isChecked){
                    checkedStates.put(6,true);
                }else {
                    checkedStates.put(6,false);
                }
                break;
            case R.id.ck_item_space_detail_7:
                if (isChecked){
                    checkedStates.put(7,true);
                }else {
                    checkedStates.put(7,false);
                }
                break;
        }
    }
}
