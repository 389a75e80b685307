/*
 * Binds the home screen's views into HomeActivity's fields and attaches a click listener to each
 * clickable view; unbind later undoes all of it. The constructor looks up every id under the
 * source view, casts each one to the type of the field it fills, and stores it on the target. For
 * each clickable view it also keeps the untyped View in a private field of this binding. unbind
 * must run once after construction: it first clears the target's fields, then uses the binding's
 * own View fields to detach the listeners. A second call throws.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.view.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields the constructor fills; unbind sets this to null, and a null value then
     * marks the binding as already cleared.
     */
    private HomeActivity target;

    /**
     * This field and the View fields below each hold one clickable view, so unbind can still reach
     * it to remove its listener after the target's typed fields are nulled.
     */
    private View viewLocation;

    private View viewOwnSpace;

    private View viewRunningOrder;

    private View viewHead;

    private View viewWallet;

    private View viewPlateNum;

    private View viewOrder;

    private View viewSenselessPayment;

    private View viewParking;

    private View viewInvitation;

    private View viewPopGetCar;

    private View viewReadme;

    private View viewSecurity;

    private View viewFeedback;

    private View viewAddCar1;

    private View viewAddCar;

    private View viewIllegalQuery;

    private View viewLineLimitedQuery;

    private View viewDeductionQuery;

    private View viewCarMoving;

    private View viewCarWashShop;

    private View viewGasStation;

    private View viewShop4s;

    private View viewToolbarMid;

    private View viewInformation;

    /**
     * rl_information and iv_home_road_parking have no matching field on the target, so these two
     * binding fields are the only references kept to those views.
     */
    private View viewRoadParking;

    /**
     * source is the root that all ids are searched under. Every lookup is a required one: a
     * missing id makes ButterKnife throw an exception whose message includes the quoted
     * description string, and a view of the wrong class fails the same way in the cast helpers.
     * Binding stops at the first failure, so fields after that point stay unset.
     */
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        // Reused scratch reference. Each clickable view is fetched untyped once, then cast for the
        // target's field, remembered in a binding field, and given its listener.
        View view;
        // The five radio buttons and their group are bound by type only and get no listener here,
        // so any selection handling is outside this binding.
        target.rbTypeAll = Utils.findRequiredViewAsType(source, R.id.home_rb_type_all, "field 'rbTypeAll'", RadioButton.class);
        target.rbTypeNormal = Utils.findRequiredViewAsType(source, R.id.home_rb_type_normal, "field 'rbTypeNormal'", RadioButton.class);
        target.rbTypePile = Utils.findRequiredViewAsType(source, R.id.home_rb_type_pile, "field 'rbTypePile'", RadioButton.class);
        target.rbTypeVip = Utils.findRequiredViewAsType(source, R.id.home_rb_type_vip, "field 'rbTypeVip'", RadioButton.class);
        target.rbTypeShare = Utils.findRequiredViewAsType(source, R.id.home_rb_type_share, "field 'rbTypeShare'", RadioButton.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.home_rg_type, "field 'rgType'", RadioGroup.class);
        // The AMap TextureMapView is bound like any other view; the layout must declare that exact
        // class at R.id.mapview or the cast fails.
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", TextureMapView.class);
        // The description names both the field and onViewClicked because this one lookup serves
        // the typed field and the click wiring; the same View object then goes into viewLocation.
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        viewLocation = view;
        // Each listener is constructed with this binding and the target activity. The listener
        // class differs from view to view, and each view gets its own instance.
        view.setOnClickListener(new HomeActivityBindingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_home_own_space, "field 'ivSpace' and method 'onViewClicked'");
        target.ivSpace = Utils.castView(view, R.id.iv_home_own_space, "field 'ivSpace'", ImageView.class);
        viewOwnSpace = view;
        // The HomeActivityClickListener class is used again at the end for the road-parking view,
        // with a separate instance there.
        view.setOnClickListener(new HomeActivityClickListener(this, target));
        // HomeBottomView is the custom LinearLayout in this package, so the layout must use that
        // class at view_bottom.
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'bottomView'", HomeBottomView.class);
        // homeVip and homeService are bound as plain View with no cast, so any view class at those
        // ids is accepted.
        target.homeVip = Utils.findRequiredView(source, R.id.home_vip, "field 'homeVip'");
        target.homeService = Utils.findRequiredView(source, R.id.home_service, "field 'homeService'");
        target.rlHomeMap = Utils.findRequiredViewAsType(source, R.id.rl_home_map, "field 'rlHomeMap'", RelativeLayout.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_home_order_time, "field 'tvOrderTime'", TextView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_home_running_order, "field 'llRunningOrder' and method 'onViewClicked'");
        target.llRunningOrder = Utils.castView(view, R.id.ll_home_running_order, "field 'llRunningOrder'", LinearLayout.class);
        viewRunningOrder = view;
        // The HomeBindingClickListener class is also used for toolbarMid further down.
        view.setOnClickListener(new HomeBindingClickListener(this, target));
        target.tvHomeVipAccount = Utils.findRequiredViewAsType(source, R.id.tv_home_vip_account, "field 'tvHomeVipAccount'", TextView.class);
        target.tvHomeVipApply = Utils.findRequiredViewAsType(source, R.id.tv_home_vip_apply, "field 'tvHomeVipApply'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        // ivHead must be the project's CircleImageView in the layout; a plain ImageView at iv_head
        // would fail the cast.
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        viewHead = view;
        view.setOnClickListener(new HomeBindingClickOne(this, target));
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvVipLev = Utils.findRequiredViewAsType(source, R.id.tv_vip_lev, "field 'tvVipLev'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
        // rlWallet is typed LinearLayout although its id begins with rl_; only the class actually
        // declared in the layout matters for the cast.
        target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", LinearLayout.class);
        viewWallet = view;
        view.setOnClickListener(new HomeBindingClickTwo(this, target));
        view = Utils.findRequiredView(source, R.id.rl_plate_num, "field 'rlPlateNum' and method 'onViewClicked'");
        target.rlPlateNum = Utils.castView(view, R.id.rl_plate_num, "field 'rlPlateNum'", RelativeLayout.class);
        viewPlateNum = view;
        view.setOnClickListener(new HomeBindingClickThree(this, target));
        view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
        target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", LinearLayout.class);
        viewOrder = view;
        view.setOnClickListener(new HomeBindingSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.senseless_payment, "field 'senselessPayment' and method 'onViewClicked'");
        target.senselessPayment = Utils.castView(view, R.id.senseless_payment, "field 'senselessPayment'", LinearLayout.class);
        viewSenselessPayment = view;
        view.setOnClickListener(new HomeBtnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_parking, "field 'rlParking' and method 'onViewClicked'");
        target.rlParking = Utils.castView(view, R.id.rl_parking, "field 'rlParking'", RelativeLayout.class);
        viewParking = view;
        view.setOnClickListener(new HomeClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.invitation_courtesy, "field 'invitationCourtesy' and method 'onViewClicked'");
        target.invitationCourtesy = Utils.castView(view, R.id.invitation_courtesy, "field 'invitationCourtesy'", RelativeLayout.class);
        viewInvitation = view;
        // The HomeClickListener class is also used for rl_information near the end.
        view.setOnClickListener(new HomeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_home_pop_getcar, "field 'rlHomePopGetcar' and method 'onViewClicked'");
        target.rlHomePopGetcar = Utils.castView(view, R.id.rl_home_pop_getcar, "field 'rlHomePopGetcar'", RelativeLayout.class);
        viewPopGetCar = view;
        view.setOnClickListener(new HomeClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.rl_readme, "field 'rlReadme' and method 'onViewClicked'");
        target.rlReadme = Utils.castView(view, R.id.rl_readme, "field 'rlReadme'", RelativeLayout.class);
        viewReadme = view;
        view.setOnClickListener(new HomeClickListener22(this, target));
        view = Utils.findRequiredView(source, R.id.rl_security, "field 'rlSecurity' and method 'onViewClicked'");
        target.rlSecurity = Utils.castView(view, R.id.rl_security, "field 'rlSecurity'", RelativeLayout.class);
        viewSecurity = view;
        view.setOnClickListener(new HomeClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.question_feedback, "field 'questionFeedback' and method 'onViewClicked'");
        target.questionFeedback = Utils.castView(view, R.id.question_feedback, "field 'questionFeedback'", RelativeLayout.class);
        viewFeedback = view;
        view.setOnClickListener(new HomeClickListener4(this, target));
        // rlContent, lyMine and recyclerView are layout-only bindings with no listener attached.
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.lyMine = Utils.findRequiredViewAsType(source, R.id.ly_mine, "field 'lyMine'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // add_car_1 and add_car are separate ids with separate field types and separate listener
        // classes.
        view = Utils.findRequiredView(source, R.id.add_car_1, "field 'addCar1' and method 'onViewClicked'");
        target.addCar1 = Utils.castView(view, R.id.add_car_1, "field 'addCar1'", LinearLayout.class);
        viewAddCar1 = view;
        view.setOnClickListener(new HomeClickListener5(this, target));
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_car, "field 'addCar' and method 'onViewClicked'");
        target.addCar = Utils.castView(view, R.id.add_car, "field 'addCar'", RelativeLayout.class);
        viewAddCar = view;
        view.setOnClickListener(new HomeClickListener6(this, target));
        view = Utils.findRequiredView(source, R.id.illegal_query, "field 'illegalQuery' and method 'onViewClicked'");
        target.illegalQuery = Utils.castView(view, R.id.illegal_query, "field 'illegalQuery'", LinearLayout.class);
        viewIllegalQuery = view;
        view.setOnClickListener(new HomeClickListenerThree(this, target));
        view = Utils.findRequiredView(source, R.id.line_limited_query, "field 'lineLimitedQuery' and method 'onViewClicked'");
        target.lineLimitedQuery = Utils.castView(view, R.id.line_limited_query, "field 'lineLimitedQuery'", LinearLayout.class);
        viewLineLimitedQuery = view;
        view.setOnClickListener(new HomeClickListenerTwo(this, target));
        view = Utils.findRequiredView(source, R.id.deduction_query, "field 'deductionQuery' and method 'onViewClicked'");
        target.deductionQuery = Utils.castView(view, R.id.deduction_query, "field 'deductionQuery'", LinearLayout.class);
        viewDeductionQuery = view;
        view.setOnClickListener(new HomeDebounceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.car_moving, "field 'carMoving' and method 'onViewClicked'");
        target.carMoving = Utils.castView(view, R.id.car_moving, "field 'carMoving'", LinearLayout.class);
        viewCarMoving = view;
        view.setOnClickListener(new HomeDebounceClickListenerB(this, target));
        view = Utils.findRequiredView(source, R.id.car_wash_shop, "field 'carWashShop' and method 'onViewClicked'");
        target.carWashShop = Utils.castView(view, R.id.car_wash_shop, "field 'carWashShop'", LinearLayout.class);
        viewCarWashShop = view;
        view.setOnClickListener(new HomeTabClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.gas_station, "field 'gasStation' and method 'onViewClicked'");
        target.gasStation = Utils.castView(view, R.id.gas_station, "field 'gasStation'", LinearLayout.class);
        viewGasStation = view;
        view.setOnClickListener(new HomeViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.shop_4s, "field 'shop4s' and method 'onViewClicked'");
        target.shop4s = Utils.castView(view, R.id.shop_4s, "field 'shop4s'", LinearLayout.class);
        viewShop4s = view;
        view.setOnClickListener(new HomeViewClickListener2(this, target));
        // toolbarTitle is bound without a listener; clicks on the toolbar are taken only by the
        // enclosing toolbarMid view.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_mid, "field 'toolbarMid' and method 'onViewClicked'");
        target.toolbarMid = Utils.castView(view, R.id.toolbar_mid, "field 'toolbarMid'", RelativeLayout.class);
        viewToolbarMid = view;
        // This is a second instance of the class that was used for the running-order row; it is
        // not shared with that row.
        view.setOnClickListener(new HomeBindingClickListener(this, target));
        // The description names only the method, because no field on the target receives this
        // view.
        view = Utils.findRequiredView(source, R.id.rl_information, "method 'onViewClicked'");
        viewInformation = view;
        view.setOnClickListener(new HomeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_home_road_parking, "method 'onViewClicked'");
        viewRoadParking = view;
        view.setOnClickListener(new HomeActivityClickListener(this, target));
    }

    /**
     * Reverses the constructor: it releases the activity's view references and detaches every
     * listener this binding attached.
     */
    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // Guards against a double unbind: target is cleared on the first call, so any repeat
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding drops its activity reference even if a
        // later step fails.
        this.target = null;

        // Nulls every field the constructor set on the target, including the ones whose views also
        // carry listeners, so the activity keeps no references into this view hierarchy.
        target.rbTypeAll = null;
        target.rbTypeNormal = null;
        target.rbTypePile = null;
        target.rbTypeVip = null;
        target.rbTypeShare = null;
        target.rgType = null;
        target.mapview = null;
        target.ivLocation = null;
        target.ivSpace = null;
        target.bottomView = null;
        target.homeVip = null;
        target.homeService = null;
        target.rlHomeMap = null;
        target.tvOrderTime = null;
        target.drawerLayout = null;
        target.llRunningOrder = null;
        target.tvHomeVipAccount = null;
        target.tvHomeVipApply = null;
        target.ivHead = null;
        target.tvName = null;
        target.ivVip = null;
        target.tvVipLev = null;
        target.tvTime = null;
        target.rlWallet = null;
        target.rlPlateNum = null;
        target.rlOrder = null;
        target.senselessPayment = null;
        target.rlParking = null;
        target.invitationCourtesy = null;
        target.rlHomePopGetcar = null;
        target.rlReadme = null;
        target.rlSecurity = null;
        target.questionFeedback = null;
        target.rlContent = null;
        target.lyMine = null;
        target.recyclerView = null;
        target.addCar1 = null;
        target.text = null;
        target.addCar = null;
        target.illegalQuery = null;
        target.lineLimitedQuery = null;
        target.deductionQuery = null;
        target.carMoving = null;
        target.carWashShop = null;
        target.gasStation = null;
        target.shop4s = null;
        target.toolbarTitle = null;
        target.toolbarMid = null;

        // Listeners are removed through the binding's own references, because the target's copies
        // were nulled above. Each listener holds this binding and the target, so clearing it from
        // the view releases both; each binding field is then nulled.
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewOwnSpace.setOnClickListener(null);
        viewOwnSpace = null;
        viewRunningOrder.setOnClickListener(null);
        viewRunningOrder = null;
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewWallet.setOnClickListener(null);
        viewWallet = null;
        viewPlateNum.setOnClickListener(null);
        viewPlateNum = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewSenselessPayment.setOnClickListener(null);
        viewSenselessPayment = null;
        viewParking.setOnClickListener(null);
        viewParking = null;
        viewInvitation.setOnClickListener(null);
        viewInvitation = null;
        viewPopGetCar.setOnClickListener(null);
        viewPopGetCar = null;
        viewReadme.setOnClickListener(null);
        viewReadme = null;
        viewSecurity.setOnClickListener(null);
        viewSecurity = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewAddCar1.setOnClickListener(null);
        viewAddCar1 = null;
        viewAddCar.setOnClickListener(null);
        viewAddCar = null;
        viewIllegalQuery.setOnClickListener(null);
        viewIllegalQuery = null;
        viewLineLimitedQuery.setOnClickListener(null);
        viewLineLimitedQuery = null;
        viewDeductionQuery.setOnClickListener(null);
        viewDeductionQuery = null;
        viewCarMoving.setOnClickListener(null);
        viewCarMoving = null;
        viewCarWashShop.setOnClickListener(null);
        viewCarWashShop = null;
        viewGasStation.setOnClickListener(null);
        viewGasStation = null;
        viewShop4s.setOnClickListener(null);
        viewShop4s = null;
        viewToolbarMid.setOnClickListener(null);
        viewToolbarMid = null;
        // The two listener-only views are detached the same way, even though the target never held
        // them.
        viewInformation.setOnClickListener(null);
        viewInformation = null;
        viewRoadParking.setOnClickListener(null);
        viewRoadParking = null;
    }
}
