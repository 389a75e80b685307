/*
 * Builds its whole layout in code: a button bar over three pickers made with TimePickerView's
 * static helpers, 200 dp high. A year or month change re-derives the day list; each button reads
 * every picker's current text, hands it to the callback and dismisses. Dimming follows the popup
 * through the window alpha, set on construction and restored on dismiss.
 */
package com.nortezo.pkz_jwa_sps.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.uiutil.ScreenUtils;

import java.util.Calendar;

/**
 * Bottom popup for picking a day as year, month and day text ("2024", "03", "07"). The left
 * button confirms the picked day; the right one, "长期", reports it as long-term. Either closes the
 * popup. It opens on today and dims the activity until dismissed. The caller shows it.
 */
public class DatePopWindow extends PopupWindow {

    public interface ClickDateCallback {
        void LongCallback(String year, String month, String day);

        void ClickLeftCallback(String year, String month, String day);
    }

    private final Activity activity;
    private final PickerView yearPicker;
    private final PickerView monthPicker;
    private final PickerView dayPicker;

    public DatePopWindow(Activity activity, ClickDateCallback callback) {
        super(activity);
        this.activity = activity;
        Calendar now = Calendar.getInstance();

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView leftView = TimePickerView.barButton(activity, "确定");
        TextView longView = TimePickerView.barButton(activity, "长期");
        bar.addView(leftView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(longView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout row = new LinearLayout(activity);
        int year = now.get(Calendar.YEAR);
        // Only this year and next; index 0 selects this year.
        yearPicker = TimePickerView.addPicker(row, TimePickerView.range(year, year + 1), 0);
        // Calendar.MONTH counts from 0, so it is already the index of the current month in the 1
        // to 12 list, e.g. March gives 2.
        monthPicker = TimePickerView.addPicker(row, TimePickerView.range(1, 12), now.get(Calendar.MONTH));
        // Days run to the length of the current month, e.g. 30 in April, and the index is today's
        // day minus 1.
        dayPicker = TimePickerView.addPicker(row, TimePickerView.range(1, now.getActualMaximum(Calendar.DAY_OF_MONTH)),
                now.get(Calendar.DAY_OF_MONTH) - 1);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(200)));

        // Only year and month changes pass all three pickers to TimePickerView.refreshDays;
        // choosing a day triggers nothing.
        PickerView.OnSelectListener daysFollowMonth = text -> TimePickerView.refreshDays(yearPicker, monthPicker, dayPicker);
        yearPicker.setOnSelectListener(daysFollowMonth);
        monthPicker.setOnSelectListener(daysFollowMonth);

        // The callback runs before dismiss, so it still sees the window dimmed.
        leftView.setOnClickListener(v -> {
            callback.ClickLeftCallback(yearPicker.getTime(), monthPicker.getTime(), dayPicker.getTime());
            dismiss();
        });
        longView.setOnClickListener(v -> {
            callback.LongCallback(yearPicker.getTime(), monthPicker.getTime(), dayPicker.getTime());
            dismiss();
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The dim starts when the popup is constructed, not when shown, and lifts only through
        // this dismiss listener.
        setOnDismissListener(() -> setBackgroundAlpha(1f));
        setBackgroundAlpha(0.7f);
    }

    /**
     * Changes the whole activity window's alpha.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
