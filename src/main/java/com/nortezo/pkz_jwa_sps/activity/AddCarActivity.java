/*
 * Runs the add-vehicle form: a popup plate keyboard fills inputView, a reused row view carries the
 * engine-number field, and a dropdown lists four vehicle types. initView builds the keyboard, the
 * engine row and the type data, and initData attaches the keyboard to the bound inputView, so the
 * binding's fields must already be set. Pressing sure checks plate, type and engine number in that
 * order, posts them with the user id as a multipart request on the io scheduler and handles the
 * result on the main thread. notifyPlateChanged broadcasts a change_plate_success event and closes
 * the screen.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.LimitRowCity;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.CarTypeAdapter;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.CommonPopupWindow;
import com.parkingwang.vehiclekeyboard.view.InputView;

import com.parkingwang.vehiclekeyboard.core.KeyboardType;
import com.parkingwang.vehiclekeyboard.KeyboardInputController;
import com.parkingwang.vehiclekeyboard.PopupKeyboard;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("Registered")
public class AddCarActivity extends BaseActivity {
    Button sure;
    Button delete;
    View carNo4;
    RelativeLayout selectCarType;
    TextView carType;
    InputView inputView;

    CheckBox checkBox;
    private EditText engineNoInput;
    private RecyclerView recyclerView;
    private List<LimitRowCity> carTypeList;
    private CarTypeAdapter carTypeAdapter;
    private CommonPopupWindow carTypePopup;
    /**
     * Code of the picked vehicle type, sent as the type parameter; it is set together with
     * carType's text when a popup row is tapped.
     */
    private String carTypeCode;
    PopupKeyboard plateKeyboard;
    /**
     * Plate read on submit; it is not assigned in this class, and only the keyboard listeners
     * created in initData receive the activity.
     */
    String carPlate;

    @Override
    protected void initView() {


        // Created in initView so that initData can attach it; the attach call needs this field to
        // be non-null.
        plateKeyboard = new PopupKeyboard(this);

        initEngineNo();
        initCarTypes();
    }




    /**
     * 设置初始数据和车辆类型数据
     */
    private void initCarTypes() {
        // A new list is built on each call; each entry pairs the code sent as type with a label
        // from string resources, and the popup adapter shows them in this order.
        carTypeList = new ArrayList<>();
        carTypeList.add(new LimitRowCity("02", getString(R.string.small_car)));
        carTypeList.add(new LimitRowCity("01", getString(R.string.big_car)));
        carTypeList.add(new LimitRowCity("52", getString(R.string.small_new_energy_vehicle)));
        carTypeList.add(new LimitRowCity("51", getString(R.string.large_scale_new_energy_vehicle)));
    }

    /**
     * 发动机号
     */
    private void initEngineNo() {
        // carNo4 is a reused row layout, so its label and input are relabelled here for the engine
        // number, and the input is kept for the submit check.
        TextView engineNoHint = (TextView) carNo4.findViewById(R.id.tv_car_no);
        engineNoHint.setText(R.string.engine_no);
        engineNoInput = (EditText) carNo4.findViewById(R.id.input_data);
        engineNoInput.setHint(R.string.please_input_engine_no);
    }

    @Override
    protected void initData() {

        // Links the keyboard to the bound inputView, so the binding must have set inputView by
        // now.
        plateKeyboard.attach(inputView, this);
        plateKeyboard.getKeyboardView().setKeyboardType(KeyboardType.CIVIL_WJ);
        KeyboardInputController settings = plateKeyboard.getController();
        settings.setDebugEnabled(true);
        // The lock-type proxy gets the check box, and the keyboard-change and input-change
        // listeners get this activity.
        settings.bindLockTypeProxy(new AddCarCheckListener(this, checkBox));
        settings.addOnKeyboardChangedListener(new AddCarKeyboardListener(this));
        settings.addOnInputChangedListener(new AddCarInputListener(this));
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.add_car);
        return R.layout.activity_add_car;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                int tipId;
                // The checks run in a fixed order and only the first failure is shown; for
                // example, an empty plate shows the plate prompt even when the type and engine
                // number are also empty.
                if (StringUtils.isEmpty(carPlate)) {
                    tipId = R.string.tips_input_license_plate;
                } else {
                    // A non-empty plate that isValidCarNo rejects gives the plate-error tip before
                    // the type is looked at.
                    if (!StringUtils.isValidCarNo(carPlate))
                        tipId = R.string.tips_plate_err_plate;
                    else if (StringUtils.isEmpty(carType.getText().toString().trim()))
                        tipId = R.string.please_car_type;
                    else if (StringUtils.isEmpty(engineNoInput.getText().toString().trim()))
                        tipId = R.string.please_input_engine_no;
                    else {
                        // The user id comes from ParkingPrefs, and the trimmed engine number, the
                        // plate and the picked type code complete the map passed to
                        // buildMultipartParams.
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", ParkingPrefs.getId());
                        params.put("enginNo", engineNoInput.getText().toString().trim());
                        params.put("carNo", carPlate);
                        params.put("type", carTypeCode);
                        // The network call runs on the io scheduler, and the subscriber, which is
                        // given this activity twice, runs on the main thread.
                        ApiClient.getInstance().addPlate(buildMultipartParams(params)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AddCarSuccessSubscriber(this, this));
                        // Returning here skips the toast below, which only the validation failures
                        // reach.
                        return;
                    }
                }
                ToastUtils.showShort(this, tipId);
                break;
            // Delete clicks are received but do nothing.
            case R.id.delete:
                break;
            case R.id.select_car_type:
                // A new popup is built on every tap; the adapter is created once and reused, while
                // the RecyclerView, its layout manager and its divider are set up again for each
                // new content view.
                CommonPopupWindow.Builder builder = CommonPopupWindow.builder();
                builder.setView(CommonPopupWindow.inflateView(this, R.layout.view_select_space));
                builder.setOnViewCreatedListener(contentView -> {
                    if (carTypeAdapter == null) {
                        carTypeAdapter = new CarTypeAdapter(this);
                    }
                    recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                    recyclerView.setAdapter(carTypeAdapter);
                    carTypeAdapter.setItems(carTypeList);
                    // Picking a row stores the code, shows the label in carType and dismisses
                    // carTypePopup, which is assigned below before the popup is shown and so
                    // before any row can be tapped.
                    carTypeAdapter.setOnItemClickListener((v, data, index) -> {
                        LimitRowCity city = (LimitRowCity) data;
                        String name = city.getCityname();
                        carTypeCode = city.getCity();
                        carType.setText(name);
                        carTypePopup.dismiss();
                    });
                });
                builder.setOutsideTouchable(true);
                builder.setFocusable(true);
                carTypePopup = builder.create();
                // Anchored to the type row, so the list opens beneath it.
                carTypePopup.showAsDropDown(selectCarType);
                break;
        }
    }
    /**
     * Posts change_plate_success with an empty payload on the default EventBus before finishing,
     * so subscribers elsewhere get the event even though this screen then closes.
     */
    final void notifyPlateChanged() {
        EventBus.getDefault().post(new EventMessage("change_plate_success", ""));
        finish();
    }
}
