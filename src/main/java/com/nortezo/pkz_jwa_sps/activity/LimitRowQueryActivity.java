/*
 * Lets the user pick a city and a date, then sends a restriction query for them. initView finds
 * the three row containers bound to carNo1..carNo3, sets their labels and hints, records the
 * current year and month for the date picker, and requests the city list. initData opens a popup
 * from each row. All popups share the single popup field so their selection handlers can dismiss
 * the one on screen. onViewClicked checks that both values are set, maps the shown city name back
 * to its code through cities, and hands the query to LimitRowQueryCitySubscriber on the main
 * thread.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.LimitRowCity;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.CarTypeAdapter;
import com.nortezo.pkz_jwa_sps.storage.DateUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.SelectPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("Registered")
public class LimitRowQueryActivity extends BaseActivity {

    Button sure1;
    View carNo1;
    View carNo2;
    View carNo3;
    private RecyclerView recyclerView;
    private SelectPopup popup;
    private CarTypeAdapter adapter;
    private RelativeLayout carTypeLayout;
    private RelativeLayout cityLayout;
    private LayoutInflater inflater = null;
    private View placeholderView = null;
    private TextView carTypeText;
    private TextView cityText;
    private TextView timeText;
    private int year;
    private int month;
    /**
     * Source of both the popup list and the name-to-code lookup in onViewClicked. It is
     * package-private so code outside this class can fill it.
     */
    List<LimitRowCity> cities;

    /**
     * Only showType decides the content: 2 shows the date picker with show(), and any other value
     * (0 or 1 here) shows the city list. v is never read.
     */
    private void showPopup(View v, int showType) {
        if (showType != 2) {
            // Both the car and the city selector show the city list below the city row
            SelectPopup.Builder cityBuilder = SelectPopup.builder();
            cityBuilder.setContentView(SelectPopup.inflate(this, R.layout.view_select_space));
            cityBuilder.setOnViewCreated((view1) -> {
                // The adapter is created on the first opening and reused afterwards. Each opening
                // inflates new content, so the RecyclerView is looked up and wired again every
                // time.
                if (adapter == null)
                    adapter = new CarTypeAdapter(this);
                recyclerView = (RecyclerView) view1.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                recyclerView.setAdapter(adapter);
                // Items are handed over on every opening, so cities that arrive after an earlier
                // opening appear the next time the list is shown.
                adapter.setItems(cities);
                adapter.setOnItemClickListener((view2, data, position) -> {
                    // Only the display name goes into cityText. The code the query needs is
                    // recovered later in onViewClicked by matching this name.
                    String city = ((LimitRowCity) data).getCityname();
                    cityText.setText(city);
                    // popup refers to the field, which was assigned before showAsDropDown, so at
                    // click time it is the popup that contains this list.
                    popup.dismiss();
                });
            });
            cityBuilder.setFocusable(true);
            cityBuilder.setOutsideTouchable(true);
            popup = cityBuilder.build();
            popup.showAsDropDown(cityLayout);
        } else {
            SelectPopup.Builder builder1 = SelectPopup.builder();
            builder1.setContentView(SelectPopup.inflate(this, R.layout.select_time));
            builder1.setOnViewCreated((view1) -> {
                DatePicker picker = (DatePicker) view1.findViewById(R.id.datePicker);
                // The calendar opens on the year and month captured in initView.
                picker.setDate(year, month);
                picker.setMode(DPMode.SINGLE);
                picker.setOnDatePickedListener((dateText) -> {
                    // Today is formatted and parsed again so that both sides are compared at date
                    // precision. Because the test is a strict "<", today itself is accepted. An
                    // earlier date shows the toast and leaves the popup open for another pick.
                    if (DateUtils.parseDate(dateText) < DateUtils.parseDate(DateUtils.formatDate(System.currentTimeMillis()))) {
                        ToastUtils.showShort(this, "不能选择过去时间，请重新选择");
                    } else {
                        timeText.setText(dateText);
                        popup.dismiss();
                    }
                });
            });
            builder1.setFocusable(true);
            builder1.setOutsideTouchable(true);
            popup = builder1.build();
            popup.show();
        }
    }

    /**
     * Sends the city code and date as multipart form params. The request runs on the io scheduler
     * and the result arrives on the main thread.
     */
    private void queryLimitRows(String city, String date) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("date", date);
        ApiClient.getInstance().queryCityLimitRows(buildMultipartParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LimitRowQueryCitySubscriber(this, this));
    }

    /**
     * Replaces cities with an empty list before the request, so any list left over from an earlier
     * load is dropped.
     */
    private void loadCities() {
        cities = new ArrayList<>();
        ApiClient.getInstance().queryCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LimitRowQueryCitiesSubscriber(this, this));
    }

    @Override
    protected void initData() {
        carTypeLayout.setOnClickListener(v -> showPopup(carTypeLayout, 0));

        cityLayout.setOnClickListener(v -> showPopup(cityLayout, 1));

        // The time row's tap target uses the same id, select_car_type, that initView uses to find
        // the car-type and city layouts in their own rows.
        View sure_time = carNo3.findViewById(R.id.select_car_type);
        sure_time.setOnClickListener(v -> showPopup(null, 2));
    }

    @Override
    protected void initView() {
        cities = new ArrayList<>();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        carTypeLayout = (RelativeLayout) carNo1.findViewById(R.id.select_car_type);
        cityLayout = (RelativeLayout) carNo2.findViewById(R.id.select_car_type);
        TextView text1 = (TextView) carNo1.findViewById(R.id.tv_car_no);
        text1.setText(R.string.select_car);
        TextView text2 = (TextView) carNo2.findViewById(R.id.tv_car_no);
        text2.setText(R.string.select_ciy);
        TextView text3 = (TextView) carNo3.findViewById(R.id.tv_car_no);
        text3.setText(R.string.select_time);
        carTypeText = (TextView) carNo1.findViewById(R.id.car_type);
        cityText = (TextView) carNo2.findViewById(R.id.car_type);
        timeText = (TextView) carNo3.findViewById(R.id.car_type);

        //获取当前的系统时间
        String currentTime = DateUtils.formatDate(System.currentTimeMillis());
        // Expects the formatted time to start with year and month separated by "-". A month part
        // of "05", for example, becomes 5 through Integer.valueOf.
        String[] split = currentTime.split("-");
        year = Integer.valueOf(split[0]);
        month = Integer.valueOf(split[1]);
        setHints();
        //加载城市
        loadCities();
    }

    private void setHints() {
        carTypeText.setHint(R.string.please_select_car);
        cityText.setHint(R.string.please_select_ciy);
        timeText.setHint(R.string.please_select_time);
    }

    @Override
    protected int getLayoutId() {
        // Sets the title as a side effect while BaseActivity asks for the layout.
        setTitle(R.string.limit_row_query);
        return R.layout.activity_limit_row;
    }


    /**
     * Checks the city first, then the time, and shows a toast for whichever is missing first.
     */
    public void onViewClicked() {
        if (cityText.getText().toString().trim().isEmpty()) {
            //提示请选择查询城市
            ToastUtils.showShort(this, "请选择查询城市");
        } else if (timeText.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort(this, "请选择查询时间");
        } else {
            String city = null;
            // The loop does not break, so if names repeat, the last match's code wins. If no name
            // matches, city stays null and is passed to queryLimitRows as is.
            for (LimitRowCity city1 : cities) {
                if (city1.getCityname().equals(cityText.getText().toString().trim()))
                    city = city1.getCity();
            }
            queryLimitRows(city, timeText.getText().toString().trim());
        }
    }
}
