/*
 * Shows one private parking space and lets its owner act on it. getLayoutId loads the user and
 * takes the parking, space and user-space ids from the OwnParking in the launch bundle. initView
 * sets up a horizontally paging list and requests the space's records, which go to
 * OwnParkingListSubscriber. initData attaches click, scroll, switch and item listeners.
 * bindParking fills the header and the open switch from one record, changeSwitchState sends a new
 * flag with the stored ids through addFreezeAudit, createIndicators adds page dots, and
 * showShareDialog asks for confirmation.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.res.Resources;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.OwnSpaceAdapter;
import com.nortezo.pkz_jwa_sps.requestBean.OwnParkingRequest;
import com.nortezo.pkz_jwa_sps.requestBean.SpaceRequest;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.ScreenUtils;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OwnSpaceDetailActivity extends BaseActivity {

    ImageView tvBack;
    TextView tvIncome;
    TextView tvLock;
    TextView tvParking;
    TextView tvTotalSpace;
    TextView tvMoney;
    Switch swIsopen;
    RecyclerView rvUpdate;
    LinearLayout llIndex;
    Button btnNavi;
    Button btnCall;
    Button btnSignout;
    OwnSpaceAdapter adapter;

    /**
     * Dots added by createIndicators, in page order, so index 0 belongs to the first page.
     */
    List<TextView> indicatorViews = new ArrayList<>();
    UserInfo userInfo;
    String parkingId;
    List<OwnParking> parkingList = new ArrayList<>();
    private String spaceId, userSpaceId;
    /**
     * Flag from the last record passed to bindParking.
     */
    String enabledFlag;

    /**
     * A record with an empty parking id leaves the header and switch untouched. The price is
     * getAttr1 formatted into the yuan string resource.
     */
    void bindParking(OwnParking item) {
        if (!StringUtils.isEmpty(item.getParkingId())) {
            tvParking.setText(item.getParking().getParkingName());
            tvMoney.setText(String.format(getString(R.string.yuan),item.getAttr1()));
            enabledFlag = item.getEnabledFlag();
            // Only "y" turns the switch on; any other value turns it off. setChecked fires the
            // OnCheckedChangeListener attached in initData whenever the state actually changes.
            if(StringUtils.isEqual(item.getEnabledFlag(),"y")){
                swIsopen.setChecked(true);
            }else{
                swIsopen.setChecked(false);
            }

        }
    }

    /**
     * state becomes the request's enabledFlag and is also handed to SpaceExamineSubscriber.
     * spaceId, parkingId and userSpaceId come from getLayoutId; any that were not set there are
     * sent as null.
     */
    void changeSwitchState(String state){
        SpaceRequest request = new SpaceRequest();
        // Reads the stored user again rather than using userInfo.
        request.setUserId(UserStore.loadUser(this).getId());
        request.setSpaceId(spaceId);
        request.setParkingId(parkingId);
        request.setEnabledFlag(state);
        request.setUserSpaceId(userSpaceId);

        ApiClient.getInstance().addFreezeAudit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SpaceExamineSubscriber(this, this, state));
    }

    /**
     * Appends size dots to llIndex: the first is green and the rest are gray, each 12dp square
     * with 4dp margins on the left and right. For example, size 3 gives green, gray, gray.
     * Existing dots are not removed, so a second call adds more.
     */
    final void createIndicators(int size) {
        for (int i = 0; i < size; i++) {
            TextView tv = new TextView(this);
            Resources resources;
            int drawableId;
            if (i == 0) {
                resources = getResources();
                drawableId = R.drawable.shape_week_green_ova;
            } else {
                resources = getResources();
                drawableId = R.drawable.shape_week_gray_ova;
            }
            tv.setBackground(resources.getDrawable(drawableId));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(12), ScreenUtils.dp2px(12));
            params.setMargins(ScreenUtils.dp2px(4),
                    0,
                    ScreenUtils.dp2px(4),
                    0);
            tv.setLayoutParams(params);
            llIndex.addView(tv);
            indicatorViews.add(tv);
        }

    }

    /**
     * Queries by the user's id and the parking id read in getLayoutId, and the result is delivered
     * to OwnParkingListSubscriber on the main thread.
     */
    private void loadSpaceDetail() {
        OwnParkingRequest request = new OwnParkingRequest();
        request.setPrivateUserId(userInfo.getId());
        request.setParkingId(parkingId);
        ApiClient.getInstance().queryPrivateParkings(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OwnParkingListSubscriber(this, this));
    }

    final void showShareDialog() {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setTitleText(getString(R.string.share_space));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.sure));
        dialog.setContent(getString(R.string.tips_share_space));
        // Confirm and cancel are handled by OwnSpaceActionListener; the dialog itself only shows
        // the prompt.
        dialog.setListener(new OwnSpaceActionListener(this));
        dialog.show();
    }


    @Override
    protected void initData() {
        // Several of these listeners are set on adapter, which initView creates, so initView must
        // have run first.
        tvBack.setOnClickListener(new OwnSpaceDetailClickListener(this));
        tvIncome.setOnClickListener(new OwnIncomeClickListener(this));
        tvLock.setOnClickListener(new OwnSpaceLockClickListener(this));
        btnNavi.setOnClickListener(new FloorMapClickListener(this));
        btnSignout.setOnClickListener(new SignOutClickListener2(this));
        rvUpdate.addOnScrollListener(new OwnSpaceScrollListener(this));
        swIsopen.setOnCheckedChangeListener(new OwnSpaceSwitchListener(this));
        adapter.setOnItemClickListener(new OwnSpaceDetailUpdateListener(this));
        btnCall.setOnClickListener(new OwnSpaceCallClickListener(this));

    }

    @Override
    protected void initView() {
        this.adapter = new OwnSpaceAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvUpdate.setLayoutManager(layoutManager);
        // The snap helper makes the horizontal list settle on one item at a time.
        new PagerSnapHelper().attachToRecyclerView(rvUpdate);

        rvUpdate.setAdapter(adapter);

        loadSpaceDetail();

    }

    @Override
    protected int getLayoutId() {
        userInfo = UserStore.loadUser(this);
        // The bundle must carry an OwnParking; a null one throws on the next line.
        OwnParking parking = (OwnParking) getBundleSerializable();
        // Each id is taken only when the matching field is non-empty; otherwise the activity's
        // field stays null.
        if (!StringUtils.isEmpty(parking.getParkingId()))
            parkingId = parking.getParking().getParkingId();

        if (!StringUtils.isEmpty(parking.getSpaceId()))
            spaceId = parking.getParkingSpace().getSpaceId();

        if (!StringUtils.isEmpty(parking.getId()))
            userSpaceId = parking.getId();

        return R.layout.activity_space_detail;
    }
}
