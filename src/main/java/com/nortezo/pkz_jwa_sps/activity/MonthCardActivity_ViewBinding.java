/*
 * Binds MonthCardActivity's views and the add button's click. The constructor assigns six required
 * views into the activity's fields and attaches MonthCardClickAction to btn_add. It keeps that
 * view so unbind can detach the listener. unbind nulls each field and throws when called again.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MonthCardActivity_ViewBinding implements Unbinder {
    private MonthCardActivity target;

    private View addView;

    public MonthCardActivity_ViewBinding(MonthCardActivity target, View view) {
        this.target = target;
        target.imgNoData = Utils.findRequiredViewAsType(view, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.rl_empty_view = Utils.findRequiredViewAsType(view, R.id.rl_empty_view, "field 'rl_empty_view'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", EmptyRecylerView.class);

        // btn_add is looked up once as a plain View, cast to Button for the field, and reused for
        // the listener, so the field and the click share one lookup.
        View button = Utils.findRequiredView(view, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(button, R.id.btn_add, "field 'btnAdd'", Button.class);
        addView = button;
        button.setOnClickListener(new MonthCardClickAction(this, target));
        target.tv_txt = Utils.findRequiredViewAsType(view, R.id.tv_txt, "field 'tv_txt'", TextView.class);
        target.viewRefresh = Utils.findRequiredViewAsType(view, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MonthCardActivity target = this.target;
        // Stops a second unbind, which would find target and addView already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgNoData = null;
        target.rl_empty_view = null;
        target.rvList = null;
        target.btnAdd = null;
        target.tv_txt = null;
        target.viewRefresh = null;

        // Removing the listener drops the button's reference to MonthCardClickAction, which was
        // given the binding and the activity.
        addView.setOnClickListener(null);
        addView = null;
    }
}
