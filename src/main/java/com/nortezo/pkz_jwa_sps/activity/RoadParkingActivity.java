/*
 * Screen for starting an on-road parking order, launched with a Parking and an optional booked
 * OrderDetail as intent extras. getLayoutId, besides returning the layout, sets the title and
 * reads both extras and the stored user into fields that initView depends on. initView requests
 * the user's plates and fills the berth number, city, parking id and address from the booking when
 * there is one, otherwise from the Parking. initData attaches RoadOrderClick to the confirm
 * button, which shares the activity's fields.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.view.NumberInputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RoadParkingActivity extends BaseActivity {
    Button btnConfirm;
    String cityId;
    NumberInputView numberInput;
    String parkingId;
    String plateNumber;
    TextView tvAddress;
    String spaceNumber;
    private OrderDetail bookOrder;
    private Parking parking;
    UserInfo userInfo;

    /**
     * Stores both objects under the keys "parking" and "book_order" that getLayoutId reads back;
     * when no booking is found, initView falls back to the Parking.
     */
    public static void start(Context context, Parking parking, OrderDetail detail) {
        Intent intent = new Intent(context, RoadParkingActivity.class);
        intent.putExtra("parking", parking);
        intent.putExtra("book_order", detail);
        context.startActivity(intent);
    }

    /**
     * Asks for page 1, up to 20 entries, of the user's plates on the IO scheduler and delivers the
     * result on the main thread to RoadPlateListCallback; userInfo must already be loaded.
     */
    private void loadBookOrders() {
        ApiClient.getInstance().getPlatePage(1, 20, userInfo.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RoadPlateListCallback(this, this));
    }

    @Override
    protected void initData() {
        btnConfirm.setOnClickListener(new RoadOrderClick(this));
    }

    @Override
    protected void initView() {
        loadBookOrders();
        OrderDetail detail = bookOrder;
        if (detail != null) {
            // The berth number is taken from the booking only when it has a space id, and is
            // written into the number input.
            if (!StringUtils.isEmpty(detail.getSpaceId())) {
                spaceNumber = bookOrder.getParkingSpace().getSpaceNum();
                numberInput.setEditContent(spaceNumber, true);
            }
            // City, parking id and address come from the booking's own parking only when it names
            // one; otherwise they stay unset and the Parking extra is not consulted.
            if (!StringUtils.isEmpty(bookOrder.getParkingId())) {
                String address = bookOrder.getParking().getParkingAddress();
                cityId = bookOrder.getParking().getCityId();
                parkingId = bookOrder.getParking().getParkingId();
                tvAddress.setText(address);
            }
        } else {
            // Without a booking, the Parking extra must be present, since its fields are read with
            // no null check.
            cityId = parking.getCityId();
            parkingId = parking.getParkingId();
            tvAddress.setText(parking.getParkingAddress());
        }
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.road_parking);
        // Both extras are read as Serializable and cast, so either is null when the launching
        // intent lacks it.
        if (getIntent() != null) {
            bookOrder = (OrderDetail) getIntent().getSerializableExtra("book_order");
            parking = (Parking) getIntent().getSerializableExtra("parking");
        }
        userInfo = UserStore.loadUser(this);
        return R.layout.activity_road_parking;
    }
}
