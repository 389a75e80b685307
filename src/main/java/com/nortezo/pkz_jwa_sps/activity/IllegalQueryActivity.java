/*
 * Collects a plate number, frame number, engine number and car type, then sends them as a
 * violation query. initView builds the four car-type choices, labels three included rows and
 * attaches the plate keyboard, whose three listeners each receive this activity. initData makes
 * the car-type selector open a drop-down popup that writes the chosen code into carTypeCode and
 * the chosen name into carTypeText. onViewClicked, reached through the sure button's binding,
 * checks the fields in order. When they pass, it subscribes IllegalQueryCallback to the query.
 * plateNumber is read there but is not assigned in this class.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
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
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.CarTypeAdapter;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.CarTypePopup;
import com.parkingwang.vehiclekeyboard.view.InputView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("Registered")
public class IllegalQueryActivity extends BaseActivity {
    Button sure;
    View carNo3;
    View carNo4;
    View carNo5;
    InputView inputView;
    CheckBox checkBox;
    com.parkingwang.vehiclekeyboard.PopupKeyboard plateKeyboard;

    private String carTypeCode;

    private CarTypePopup carTypePopup;
    private RecyclerView recyclerView;
    private CarTypeAdapter carTypeAdapter;

    private TextView carTypeText;
    private RelativeLayout selectCarTypeLayout;
    private List<LimitRowCity> data;
    private EditText frameNoInput;
    private EditText engineNoInput;
    String plateNumber;
    /**
     * Each entry pairs the code sent as car_type, held in LimitRowCity's city field, with the
     * label shown, held in cityname. Picking the second entry, for example, sends "01".
     */
    private void initData1() {
        data = new ArrayList<>();
        data.add(new LimitRowCity("02", getString(R.string.small_car)));
        data.add(new LimitRowCity("01", getString(R.string.big_car)));
        data.add(new LimitRowCity("52", getString(R.string.small_new_energy_vehicle)));
        data.add(new LimitRowCity("51", getString(R.string.large_scale_new_energy_vehicle)));
    }

    @Override
    protected void initData() {
        // A new popup is built on every tap of the selector. Only the adapter survives between
        // taps, because it is created only while still null.
        selectCarTypeLayout.setOnClickListener(v -> {
            CarTypePopup.CarTypePopupBuilder builder = CarTypePopup.builder();
            builder.setContentView(CarTypePopup.inflateView(this, R.layout.view_select_space));
            builder.setViewInitListener(contentView -> {
                if (carTypeAdapter == null) {
                    carTypeAdapter = new CarTypeAdapter(this);
                }
                // Each popup inflates its own RecyclerView, so the layout manager and the divider
                // are added to a fresh list every time.
                recyclerView = contentView.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));

                DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                recyclerView.addItemDecoration(itemDecoration);

                recyclerView.setAdapter(carTypeAdapter);

                carTypeAdapter.setItems(data);

                // A row tap stores its code for the request, shows its name and closes the popup.
                // carTypePopup is assigned before showAsDropDown, so it is set by the time a row
                // can be tapped.
                carTypeAdapter.setOnItemClickListener((itemView, item, position) -> {
                    LimitRowCity model = (LimitRowCity) item;
                    String name = model.getCityname();
                    carTypeCode = model.getCity();
                    carTypeText.setText(name);
                    carTypePopup.dismiss();
                });
            });
            builder.setFocusable(true);
            builder.setOutsideTouchable(true);
            carTypePopup = builder.build();
            carTypePopup.showAsDropDown(selectCarTypeLayout);
        });

    }

    @Override
    protected void initView() {
        // Fills the type list that the selector popup hands to the adapter.
        initData1();
        plateKeyboard = new com.parkingwang.vehiclekeyboard.PopupKeyboard(this);
        ((TextView) carNo3.findViewById(R.id.tv_car_no)).setText(R.string.frame_no);
        // carNo3 and carNo5 use a row with tv_car_no and input_data. carNo4's row holds car_type
        // text and a select_car_type container instead.
        frameNoInput = carNo3.findViewById(R.id.input_data);
        frameNoInput.setHint(R.string.please_input_frame_no);

        ((TextView) carNo4.findViewById(R.id.tv_car_no)).setText(R.string.car_type);
        carTypeText = carNo4.findViewById(R.id.car_type);
        selectCarTypeLayout = carNo4.findViewById(R.id.select_car_type);
        carTypeText.setHint(R.string.select_car_type);

        ((TextView) carNo5.findViewById(R.id.tv_car_no)).setText(R.string.engine_no);
        engineNoInput = carNo5.findViewById(R.id.input_data);
        engineNoInput.setHint(R.string.please_input_engine_no);

        // The keyboard type and the controller listeners are set only after attach, on the
        // keyboard view and controller owned by plateKeyboard.
        plateKeyboard.attach(inputView, this);
        plateKeyboard.getKeyboardView().setKeyboardType(com.parkingwang.vehiclekeyboard.core.KeyboardType.CIVIL_WJ);
        com.parkingwang.vehiclekeyboard.KeyboardInputController config = plateKeyboard.getController();
        config.setDebugEnabled(true);
        // The lock-type proxy and both listeners receive this activity; IllegalQueryCheckListener
        // also receives checkBox.
        config.bindLockTypeProxy(new IllegalQueryCheckListener(this, checkBox));
        config.addOnKeyboardChangedListener(new IllegalQueryKeyboardAdapter(this));
        config.addOnInputChangedListener(new IllegalQueryKeyboardListener(this));

    }

    /**
     * Only the first failing check shows a toast, in this order: empty plate, plate rejected by
     * StringUtils.isValidPlate, blank frame number, blank engine number, no car type. For example,
     * a valid plate with both numbers filled in but no type shows the select-type tip and sends
     * nothing.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(plateNumber)) {
            ToastUtils.showShort(this, getString(R.string.tips_input_license_plate));
        }
        else if (!StringUtils.isValidPlate(plateNumber)) {
            ToastUtils.showShort(this, getString(R.string.tips_plate_err_plate));
        }
        else if (frameNoInput.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort(this, getString(R.string.tips_input_frame_number));
        }
        else if (engineNoInput.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort(this, getString(R.string.tips_input_engine_number));
        }
        else if(carTypeText.getText().toString().trim().isEmpty()){
            ToastUtils.showShort(this, getString(R.string.select_car_type));
        }
        else {
            // Frame and engine numbers are trimmed both when checked and when sent, so surrounding
            // spaces never reach the request.
            Map<String, String> params = new HashMap<>();
            params.put("car_no",plateNumber);
            params.put("car_type",carTypeCode);
            params.put("engine_number",engineNoInput.getText().toString().trim());
            params.put("frame_number",frameNoInput.getText().toString().trim());
            // The request is subscribed on the io scheduler and observed on the Android main
            // thread, so IllegalQueryCallback receives its result there.
            ApiClient.getInstance().queryViolations(buildMultipartParams(params)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new IllegalQueryCallback(this, this));
        }
    }

    @Override
    protected int getLayoutId() {
        // The title shares this screen's string with the result and detail screens.
        setTitle(R.string.Illegal_query);
        return R.layout.activity_illegal_query;
    }
}
