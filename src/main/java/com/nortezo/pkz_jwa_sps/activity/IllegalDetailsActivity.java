/*
 * Shows one traffic violation record that reaches the activity as a serializable in its launch
 * bundle. Each of the six row views is an included layout: initView fills its base_name text, and
 * for location and behaviour also its base_explain text. The values come from the record's time,
 * address, action, fine, score and handle sign. IllegalDetailsActivity_ViewBinding assigns the row
 * fields before they are read.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.IllegalDetails;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

@SuppressLint("Registered")
public class IllegalDetailsActivity extends BaseActivity {
    /**
     * Row containers, not text views: each is searched for its own base_name or base_explain
     * child, so the same ids can repeat across rows.
     */
    View illegalTime;
    View illegalLocation;
    View illegalBehavior;
    View illegalMoney;
    View illegalFraction;
    View illegalState;

    private IllegalDetails details;

    @Override
    protected void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The bundle must hold an IllegalDetails; any other serializable makes this cast throw.
        details = (IllegalDetails) getBundleSerializable();
        ((TextView)illegalTime.findViewById(R.id.base_name)).setText(getString(R.string.violation_time) + details.getVioTime());

        ((TextView)illegalLocation.findViewById(R.id.base_name)).setText(getString(R.string.violation_address));
        ((TextView)illegalLocation.findViewById(R.id.base_explain)).setText(details.getVioAddress());

        ((TextView)illegalBehavior.findViewById(R.id.base_name)).setText(getString(R.string.violations));
        ((TextView)illegalBehavior.findViewById(R.id.base_explain)).setText(details.getVioAction());

        ((TextView)illegalMoney.findViewById(R.id.base_name)).setText(String.format(getString(R.string.violation_penalty),details.getVioFine()));
        ((TextView)illegalFraction.findViewById(R.id.base_name)).setText(String.format(getString(R.string.score_violation),details.getVioScore()));

        // Handle sign picks the status text. Null, empty or "1" gives the not-processed, not-paid
        // status, and "2" gives processed, no payment. Any other value, such as "3", falls through
        // to processed and paid.
        if(details.getHandleSign()==null||details.getHandleSign().isEmpty()||details.getHandleSign().equals("1"))
            ((TextView)illegalState.findViewById(R.id.base_name)).setText(getString(R.string.state_not_processed_not_paid));
        else if(details.getHandleSign().equals("2"))
            ((TextView)illegalState.findViewById(R.id.base_name)).setText(getString(R.string.state_processed_no_payment));
        else
            ((TextView)illegalState.findViewById(R.id.base_name)).setText(getString(R.string.state_processed_paid));
    }

    @Override
    protected int getLayoutId() {
        // Setting the title here ties it to the base class's layout lookup rather than to
        // initView.
        setTitle(R.string.Illegal_query);
        return R.layout.activity_illegal_details;
    }
}
