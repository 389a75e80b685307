/*
 * Shows a parking order's space next to a found car's position and starts navigation between them.
 * getLayoutId reads the "order", "search" and "area" intent extras. initView fills the labels,
 * builds startPoint from the order's parking space and builds endPoint from the search result.
 * initData packs both points into a PointSrt for SpaceNaviFindCarListener on the navigation
 * button.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.widget.Button;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Area;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.Point;
import com.nortezo.pkz_jwa_sps.ResponseBean.PointSrt;
import com.nortezo.pkz_jwa_sps.ResponseBean.SearchCar;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class SpaceNaviActivity extends BaseActivity {

    /**
     * Both points stay null unless initView finds a space id on the order (start) or an area id on
     * the search result (end).
     */
    private Point startPoint;
    private Point endPoint;
    private String parkingName;

    TextView tvParking;
    TextView tvArea;
    TextView tvSpace;
    TextView tvCarParking;
    TextView tvCarArea;
    TextView tvCarSpace;
    Button btnSpaceNavi;
    Area area;
    SearchCar searchCar;
    String areaId;
    String parkingId;
    private JSONObject params;
    OrderDetail orderDetail;

    @Override
    protected void initData() {
        // The PointSrt holds startPoint and endPoint as they are at this moment. They are set only
        // in initView, so they are non-null here only if initView has already run and its checks
        // passed.
        PointSrt p = new PointSrt();
        p.setStartPoint(startPoint);
        p.setEndPoint(endPoint);
        btnSpaceNavi.setOnClickListener(new SpaceNaviFindCarListener(this,p));
    }

    @Override
    protected void initView() {

        //已有车位信息
        if (!StringUtils.isEmpty(orderDetail.getSpaceId())) {
            tvSpace.setText(getString(R.string.space_) + orderDetail.getParkingSpace().getSpaceNum());
            areaId =  orderDetail.getParkingSpace().getAreaId();
            startPoint = new Point();
            startPoint.setId(orderDetail.getParkingSpace().getSpaceId());
            startPoint.setX(orderDetail.getParkingSpace().getAbscissa());
            startPoint.setY(orderDetail.getParkingSpace().getOrdinate());
            new JSONObject().put("startPoint", JSON.toJSONString(params));
        }
        if (!StringUtils.isEmpty(orderDetail.getParkingId())){
            parkingId = orderDetail.getParking().getParkingId();
            parkingName = orderDetail.getParking().getParkingName();
            tvParking.setText(parkingName);
        }
        // area is used without a null check, so the "area" extra must be present. With an area
        // name "B2", the label is the district_level_parking_lot format filled with "B2".
        String str = String.format(getString(R.string.district_level_parking_lot), area.getAreaName());

        tvArea.setText(str);

        if (!StringUtils.isEmpty(searchCar.getParkingId())) {
            tvCarParking.setText(searchCar.getParking().getParkingName());
        }

        if (!StringUtils.isEmpty(searchCar.getAreaId())) {
            String str2 = String.format(getString(R.string.district_level_parking_lot), searchCar.getParkingArea().getAreaName());
            tvCarArea.setText(str2);
            endPoint = new Point();
            endPoint.setId(searchCar.getSpaceId());
            endPoint.setX(searchCar.getAbscissa());
            endPoint.setY(searchCar.getOrdinate());
        }

        // Set without any check, so a null space number appears as the text "null" after the
        // space_ prefix.
        tvCarSpace.setText(getString(R.string.space_) + searchCar.getSpaceNum());
    }

    @Override
    protected int getLayoutId() {
        // The extras are read here, so initView depends on this method having run first, because
        // it uses orderDetail, searchCar and area without null checks.
        setTitle(R.string.location_info);
        this.orderDetail = (OrderDetail) getIntent().getSerializableExtra("order");
        this.searchCar = (SearchCar) getIntent().getSerializableExtra("search");
        this.area = (Area) getIntent().getSerializableExtra("area");
        return R.layout.activity_space_navi;
    }
}
