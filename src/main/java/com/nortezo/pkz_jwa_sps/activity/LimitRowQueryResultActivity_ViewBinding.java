/*
 * Binds the seven row containers of LimitRowQueryResultActivity by id into its package-private
 * fields. No click listeners are set here. unbind nulls every field and throws if it was already
 * called.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class LimitRowQueryResultActivity_ViewBinding implements Unbinder {
    private LimitRowQueryResultActivity target;

    public LimitRowQueryResultActivity_ViewBinding(LimitRowQueryResultActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout. The description string
        // names the field in that error.
        target.limitRowCityName = Utils.findRequiredView(source, R.id.limit_row_city, "field 'limitRowCityName'");
        target.limitRowQueryTime = Utils.findRequiredView(source, R.id.limit_row_query_time, "field 'limitRowQueryTime'");
        target.limitRowTime = Utils.findRequiredView(source, R.id.limit_row_time, "field 'limitRowTime'");
        target.limitRowLocation = Utils.findRequiredView(source, R.id.limit_row_location, "field 'limitRowLocation'");
        target.limitRowExplain = Utils.findRequiredView(source, R.id.limit_row_explain, "field 'limitRowExplain'");
        target.limitRowNo = Utils.findRequiredView(source, R.id.limit_row_no, "field 'limitRowNo'");
        target.limitRowRule = Utils.findRequiredView(source, R.id.limit_row_rule, "field 'limitRowRule'");
    }

    @Override
    public void unbind() {
        LimitRowQueryResultActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a second unbind fails with the
        // IllegalStateException.
        this.target = null;

        activity.limitRowCityName = null;
        activity.limitRowQueryTime = null;
        activity.limitRowTime = null;
        activity.limitRowLocation = null;
        activity.limitRowExplain = null;
        activity.limitRowNo = null;
        activity.limitRowRule = null;
    }
}
