package com.nortezo.pkz_jwa_sps.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.uiutil.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Popup for picking a date and time as year, month, day, hour and minute, shown at the bottom of
 * the anchor's window as soon as it is constructed. It opens on the current time; the years are
 * this year and the next, and the day column follows the month's length. Confirm reports
 * {year, month, day, hour, minute}, e.g. {2024, 3, 7, 9, 5}. The views are built in code.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelected(int[] times);
    }

    PopupWindow popupWindow;
    private Context context;
    private View anchorView;
    /**
     * What the caller picks, e.g. "date"; every type offers all five columns.
     */
    private String type;

    PickerView yearPicker;
    PickerView monthPicker;
    PickerView dayPicker;
    private PickerView hourPicker;
    private PickerView minutePicker;

    OnTimeSelectListener listener;

    /**
     * The context must be an Activity, since the popup dims its window.
     */
    public TimePickerView(Context context, View anchorView, String type) {
        this.context = context;
        this.anchorView = anchorView;
        this.type = type;
        showPopup();
    }

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the whole activity window's alpha; the context must be an Activity.
     */
    void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }

    private void showPopup() {
        Calendar now = Calendar.getInstance();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancelView = barButton(context, "取消");
        TextView confirmView = barButton(context, "确定");
        bar.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        int year = now.get(Calendar.YEAR);
        yearPicker = addPicker(row, range(year, year + 1), 0);
        monthPicker = addPicker(row, range(1, 12), now.get(Calendar.MONTH));
        dayPicker = addPicker(row, range(1, now.getActualMaximum(Calendar.DAY_OF_MONTH)), now.get(Calendar.DAY_OF_MONTH) - 1);
        hourPicker = addPicker(row, range(0, 23), now.get(Calendar.HOUR_OF_DAY));
        minutePicker = addPicker(row, range(0, 59), now.get(Calendar.MINUTE));
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(200)));

        PickerView.OnSelectListener daysFollowMonth = text -> refreshDays(yearPicker, monthPicker, dayPicker);
        yearPicker.setOnSelectListener(daysFollowMonth);
        monthPicker.setOnSelectListener(daysFollowMonth);

        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelView.setOnClickListener(v -> popupWindow.dismiss());
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeSelected(new int[]{
                        Integer.parseInt(yearPicker.getTime()),
                        Integer.parseInt(monthPicker.getTime()),
                        Integer.parseInt(dayPicker.getTime()),
                        Integer.parseInt(hourPicker.getTime()),
                        Integer.parseInt(minutePicker.getTime())
                });
            }
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        // 背景变暗
        setBackgroundAlpha(0.7f);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    static TextView barButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setMinHeight(ScreenUtils.dp2px(44));
        return button;
    }

    /**
     * Values from..to as two-digit text where needed: 1 gives "01", 2024 gives "2024".
     */
    static List<String> range(int from, int to) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return items;
    }

    static PickerView addPicker(LinearLayout row, List<String> items, int selectedIndex) {
        PickerView picker = new PickerView(row.getContext());
        picker.setData(items);
        picker.setSelected(selectedIndex);
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return picker;
    }

    /**
     * Refills the day column with the picked month's days and keeps the picked day, or the last
     * day when the month is shorter (31 becomes 30 in April).
     */
    static void refreshDays(PickerView yearPicker, PickerView monthPicker, PickerView dayPicker) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(Integer.parseInt(yearPicker.getTime()), Integer.parseInt(monthPicker.getTime()) - 1, 1);
        int maxDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(Integer.parseInt(dayPicker.getTime()), maxDay);
        dayPicker.setData(range(1, maxDay));
        dayPicker.setSelected(day - 1);
        dayPicker.invalidate();
    }
}
