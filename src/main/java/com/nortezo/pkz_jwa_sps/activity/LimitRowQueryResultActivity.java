/*
 * Shows one query result taken from the bundle as a LimitRowCity. initView fills seven bound row
 * containers. Each row gets a label from string resources and a value, either appended to the
 * label in base_name or placed in base_explain. initData does nothing.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.LimitRowCity;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

@SuppressLint("Registered")
public class LimitRowQueryResultActivity extends BaseActivity {
        private LimitRowCity limitRowCity;
        /**
         * Starts empty and is only appended to in initView, where it collects the time entries.
         */
        private String timeText = "";
        View limitRowCityName;
        View limitRowQueryTime;
        View limitRowTime;
        View limitRowLocation;
        View limitRowExplain;
        View limitRowNo;
        View limitRowRule;
    @Override
    protected void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The rest of initView dereferences this value, so the bundle must carry a LimitRowCity.
        limitRowCity = (LimitRowCity) getBundleSerializable();
        //城市
        TextView limitRowCityNameText = (TextView) limitRowCityName.findViewById(R.id.base_name);
        limitRowCityNameText.setText(getString(R.string.city) + limitRowCity.getCityname());

        //查询时间
        TextView limitRowQueryTimeText = (TextView) limitRowQueryTime.findViewById(R.id.base_name);
        // Date and week are joined with a single space after the query-time label.
        limitRowQueryTimeText.setText(getString(R.string.query_time) + limitRowCity.getDate() + " " + limitRowCity.getWeek());

        //限行时间
        for(int i =0;i<limitRowCity.getTime().size();i++) {
            // Each entry is followed by a full-width comma. For example, entries "a" and "b" build
            // "a，b，", which the trim below turns into "a，b".
            timeText = timeText + limitRowCity.getTime().get(i) + "，";
        }
        TextView limitRowTimeText = (TextView) limitRowTime.findViewById(R.id.base_name);
        limitRowTimeText.setText(getString(R.string.travel_restriction_time));
        TextView limitRowTimeValueText = (TextView) limitRowTime.findViewById(R.id.base_explain);
        // With an empty list timeText stays "" and the value is shown empty; otherwise the trailing
        // separator is dropped.
        limitRowTimeValueText.setText(timeText.isEmpty() ? "" : timeText.substring(0,timeText.length() - 1));

        //限行区域
        TextView limitRowLocationText = (TextView) limitRowLocation.findViewById(R.id.base_name);
        limitRowLocationText.setText(getString(R.string.restricted_area));
        TextView limitRowLocationValueText = (TextView) limitRowLocation.findViewById(R.id.base_explain);
        limitRowLocationValueText.setText(limitRowCity.getArea());

        //限行概述
        TextView limitRowExplainText = (TextView) limitRowExplain.findViewById(R.id.base_name);
        limitRowExplainText.setText(getString(R.string.summary_of_restrictions));
        TextView limitRowExplainValueText = (TextView) limitRowExplain.findViewById(R.id.base_explain);
        limitRowExplainValueText.setText(limitRowCity.getSummary());

        //限行尾号
        TextView limitRowNoText = (TextView) limitRowNo.findViewById(R.id.base_name);
        // The tail numbers are appended directly to the label in base_name rather than shown in
        // base_explain.
        limitRowNoText.setText(getString(R.string.line_end_number) + limitRowCity.getNumber());

        //规则
        TextView limitRowRuleText = (TextView) limitRowRule.findViewById(R.id.base_name);
        limitRowRuleText.setText(getString(R.string.tail_number_rule));
        TextView limitRowRuleValueText = (TextView) limitRowRule.findViewById(R.id.base_explain);
        limitRowRuleValueText.setText(limitRowCity.getNumberrule());
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.limit_row_query);
        return R.layout.activity_limit_row_result;
    }
}
