/*
 * Lets the user type a parking-space number, prefilled from the hosting ReverseSearchCarActivity's
 * order detail, and shows the stored location's address. On confirm it checks the number and looks
 * the space up through ApiClient. ParkingSpaceObserver then opens CaptureActivity or shows a
 * toast. numberInput and tv_location are set by BerthFragment_ViewBinding and must be bound before
 * initData runs.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import android.widget.Button;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Location;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.activity.ReverseSearchCarActivity;
import com.nortezo.pkz_jwa_sps.common.BaseFragment;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.SpaceNumRequest;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.storage.LocationStore;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.NumberInputView;

public class BerthFragment extends BaseFragment {

    NumberInputView numberInput;

    TextView tv_location;

    Button sure;

    private String spaceNum;

    private Location location;

    private OrderDetail orderDetail;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_berth;
    }

    @Override
    protected void initData() {

        // The cast requires the host to be ReverseSearchCarActivity; any other host throws
        // ClassCastException.
        ReverseSearchCarActivity activity = (ReverseSearchCarActivity) getActivity();

        orderDetail = activity.getOrderDetail();

        // Orders without detail or without a parking space leave spaceNum null and the input
        // unfilled.
        if(orderDetail!=null && orderDetail.getParkingSpace()!=null){

            spaceNum  = orderDetail.getParkingSpace().getSpaceNum();

            numberInput.setEditContent(spaceNum,true);
        }

        location = LocationStore.loadLocation(getActivity());

        tv_location.setText(location.getAddress());

        numberInput.setInputCompleteListener(new BerthInputCallback(this));

    }

    public void onViewClicked() {

        // If ClickGuard.canClick returns false, the tap is dropped before anything is read or
        // sent.
        if (!ClickGuard.canClick()) return;

        // The number is read fresh from the input, replacing any value prefilled in initData.
        spaceNum = numberInput.getEditContent();

        // Empty input and input under six characters get separate toasts (fill in the berth
        // number, fill in the complete berth number). For example, "12345" stops here while
        // "123456" is sent.
        if (StringUtils.isEmpty(spaceNum)) {
            ToastUtils.showShort(getActivity(), "请填写泊位号");
            return;
        } else if (spaceNum.length() < 6) {
            ToastUtils.showShort(getActivity(), "请填写完整泊位号");
            return;
        }

        SpaceNumRequest request = new SpaceNumRequest();
        request.setSpaceNum(spaceNum);

        // The request runs on the IO scheduler. Results come back on the main thread because the
        // observer starts an activity or shows a toast. The false argument is the observer's
        // showLoading.
        ApiClient.getInstance().getParkingSpace(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ParkingSpaceObserver(this, getActivity(), false));

    }
}
