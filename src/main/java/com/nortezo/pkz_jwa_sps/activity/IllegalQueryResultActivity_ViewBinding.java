/*
 * Butter Knife binding that looks up the four header text views and the record list of
 * IllegalQueryResultActivity in the source view. It stores them in the activity, checking each
 * one's type, and nulls them on unbind.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class IllegalQueryResultActivity_ViewBinding implements Unbinder {
    private IllegalQueryResultActivity target;

    public IllegalQueryResultActivity_ViewBinding(IllegalQueryResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not the given class;
        // the quoted text names the field in that error.
        target.plateNum = Utils.findRequiredViewAsType(source, R.id.plate_num, "field 'plateNum'", TextView.class);
        target.illegalNum = Utils.findRequiredViewAsType(source, R.id.illegal_num, "field 'illegalNum'", TextView.class);
        target.illegalMoney = Utils.findRequiredViewAsType(source, R.id.illegal_money, "field 'illegalMoney'", TextView.class);
        target.illegalFraction = Utils.findRequiredViewAsType(source, R.id.illegal_fraction, "field 'illegalFraction'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IllegalQueryResultActivity target = this.target;
        // Clearing target first means any later unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plateNum = null;
        target.illegalNum = null;
        target.illegalMoney = null;
        target.illegalFraction = null;
        target.recyclerView = null;
    }
}
