/*
 * Stand-in for cn.aigestudio.datepicker.views.DatePicker of AigeStudio DatePicker, which no
 * registry here serves. It is a stand-in: a plain month grid of TextViews (no lunar dates,
 * festivals, themes or swipe animation; the title's arrows change the month). Picking a day in
 * SINGLE mode calls OnDatePickedListener with the date as the library writes it, "yyyy-M-d"
 * (no zero padding, e.g. "2015-7-8").
 */
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import cn.aigestudio.datepicker.cons.DPMode;

/**
 * Builds a title row, a fixed Sunday-first weekday row and a day grid, then opens on the current
 * month. setDate and the arrows' moveMonth both rebuild the grid through buildMonth, which adds
 * blank cells before day 1 and after the last day so each row has seven columns. A tap on a day
 * reaches the listener only while the mode is SINGLE.
 */
public class DatePicker extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView tvTitle;
    private final LinearLayout llDays;
    private int year;
    private int month;
    private DPMode mode = DPMode.NONE;
    private OnDatePickedListener onDatePickedListener;

    /**
     * Single pick listener.
     */
    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout llTitle = new LinearLayout(context);
        llTitle.setOrientation(HORIZONTAL);
        TextView tvPrev = cell("‹");
        tvPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        tvTitle = cell("");
        TextView tvNext = cell("›");
        tvNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        llTitle.addView(tvPrev, weighted(1));
        llTitle.addView(tvTitle, weighted(5));
        llTitle.addView(tvNext, weighted(1));
        addView(llTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout llWeek = new LinearLayout(context);
        llWeek.setOrientation(HORIZONTAL);
        for (String day : WEEK) {
            llWeek.addView(cell(day), weighted(1));
        }
        addView(llWeek, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        llDays = new LinearLayout(context);
        llDays.setOrientation(VERTICAL);
        addView(llDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
    }

    /**
     * Shows the month (1 to 12, clamped) of year.
     */
    public void setDate(int year, int month) {
        if (month < 1) {
            month = 1;
        }
        if (month > 12) {
            month = 12;
        }
        this.year = year;
        this.month = month;
        buildMonth();
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    /**
     * Sets the single pick listener; the mode must be SINGLE first, as in the library.
     */
    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        if (mode != DPMode.SINGLE) {
            throw new RuntimeException(
                    "Current DPMode does not SINGLE! Please call setMode set DPMode to SINGLE!");
        }
        this.onDatePickedListener = onDatePickedListener;
    }

    private void moveMonth(int delta) {
        int m = month + delta;
        int y = year;
        if (m < 1) {
            m = 12;
            y--;
        } else if (m > 12) {
            m = 1;
            y++;
        }
        setDate(y, m);
    }

    private void buildMonth() {
        tvTitle.setText(year + "年" + month + "月");
        llDays.removeAllViews();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lead = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int slot = 0; slot < lead + days; slot++) {
            if (slot % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                llDays.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            if (slot < lead) {
                row.addView(cell(""), weighted(1));
                continue;
            }
            final int day = slot - lead + 1;
            TextView tvDay = cell(String.valueOf(day));
            tvDay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(day);
                }
            });
            row.addView(tvDay, weighted(1));
        }
        // Pads the last week so its days keep their columns.
        while (row != null && row.getChildCount() < 7) {
            row.addView(cell(""), weighted(1));
        }
    }

    private void pick(int day) {
        if (mode == DPMode.SINGLE && onDatePickedListener != null) {
            onDatePickedListener.onDatePicked(year + "-" + month + "-" + day);
        }
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 12, 0, 12);
        return tv;
    }

    private static LayoutParams weighted(float weight) {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight);
    }
}
