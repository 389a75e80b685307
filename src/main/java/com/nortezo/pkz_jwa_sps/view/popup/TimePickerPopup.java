/*
 * Shows a bottom popup with four pickers for a start and end time, each preset to the current hour
 * or minute. The constructor shows the popup, binds the views, then fills the pickers and attaches
 * listeners. The four string fields are shared state: the picker listeners overwrite them as the
 * user scrolls, and the confirm listener parses them into ints. Cancel and confirm both dismiss,
 * and the dismiss listener undoes the 0.7 alpha dimming.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.view.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerPopup {

    PopupWindow popupWindow;
    private Context context;
    private View anchorView;
    private View contentView;
    private TextView confirmView;
    private TextView cancelView;

    private PickerView startHourPicker;
    private PickerView startMinutePicker;
    private PickerView endHourPicker;
    private PickerView endMinutePicker;

    List<String> hours;
    List<String> minutes;

    TimeSelectListener listener;

    /**
     * Two-digit strings such as "07"; package-private so the listener classes can read and write
     * them.
     */
    String startHour;
    String startMinute;
    String endHour;
    String endMinute;

    public interface TimeSelectListener {
        void onTimeSelected(int[] times);
    }

    public TimePickerPopup(Context context,View anchorView) {
        hours = new ArrayList<>();
        minutes = new ArrayList<>();
        this.context = context;
        this.anchorView = anchorView;
        // Order matters: bindViews needs the contentView that showPopup inflates, and setupData
        // needs the pickers that bindViews finds.
        showPopup();
        bindViews();
        setupData();
    }

    private void setupData() {
        setupHours();
        setupMinutes();
        setupListeners();
    }

    void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);

    }

    /**
     * Builds "00" to "23"; since each index equals its hour, i ends as the current hour, for
     * example 14 at 14:05. Clearing first keeps a second call from adding 24 more entries.
     */
    private void setupHours() {
        int i = 0; // default
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        hours.clear();

        for (int j = 0 ; j <= 23; j++) {
            hours.add(j < 10 ? "0"+j:String.valueOf(j));
            if (currentHour == j) {
                i = hours.size()-1;
            }
        }

        // Both hour pickers share the same list instance and start on the current hour. The fields
        // get the same padded text, so confirm works without scrolling.
        startHourPicker.setData(hours);
        startHourPicker.setSelected(i);
        startHour = currentHour < 10 ? "0"+currentHour:String.valueOf(currentHour);
        startHourPicker.setOnSelectListener(new TimeStartHourListener(this));

        endHourPicker.setData(hours);
        endHourPicker.setSelected(i);
        endHour = currentHour < 10 ? "0"+currentHour:String.valueOf(currentHour);
        endHourPicker.setOnSelectListener(new TimeEndHourListener(this));
    }

    /**
     * Runs after both kinds of pickers have data, so button clicks always find all four time
     * fields set.
     */
    private void setupListeners() {
        cancelView.setOnClickListener(new TimeCancelListener(this));
        confirmView.setOnClickListener(new TimeConfirmListener(this));
        popupWindow.setOnDismissListener(new TimeDismissListener(this));
    }

    /**
     * Uses the same scheme as setupHours for "00" to "59"; at 14:05 both minute pickers start at
     * index 5, "05".
     */
    private void setupMinutes() {
        int i = 0; // default
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        minutes.clear();

        for (int j = 0 ; j <= 59; j++) {
            minutes.add(j<10?"0"+j:String.valueOf(j));
            if (currentMinute == j) {
                i = minutes.size()-1;
            }
        }

        startMinutePicker.setData(minutes);
        startMinutePicker.setSelected(i);
        startMinute = currentMinute < 10 ? "0"+currentMinute:String.valueOf(currentMinute);
        startMinutePicker.setOnSelectListener(new TimeStartMinuteListener(this));

        endMinutePicker.setData(minutes);
        endMinutePicker.setSelected(i);
        endMinute = currentMinute < 10 ? "0"+currentMinute:String.valueOf(currentMinute);
        endMinutePicker.setOnSelectListener(new TimeEndMinuteListener(this));
    }

    private void showPopup() {
        contentView = View.inflate(context, R.layout.view_pop_open_time_picker,
                null);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 背景变暗
        setBackgroundAlpha(0.7f);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.pop_in_out_animation);
        // 获取焦点
        popupWindow.setFocusable(true);
        // Shown at the bottom of the window that holds anchorView, before any picker has data.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    private void bindViews() {
        confirmView = contentView.findViewById(R.id.img_confirm);
        cancelView = contentView.findViewById(R.id.img_cancel);

        startHourPicker =  contentView.findViewById(R.id.pv_start_hour);
        startMinutePicker = contentView.findViewById(R.id.pv_start_minute);
        endHourPicker = contentView.findViewById(R.id.pv_end_hour);
        endMinutePicker = contentView.findViewById(R.id.pv_end_minute);
    }

    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

}
