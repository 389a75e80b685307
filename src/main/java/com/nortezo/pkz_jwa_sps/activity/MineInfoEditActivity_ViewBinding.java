/*
 * Binds MineInfoEditActivity's views and click handlers. The constructor assigns seven required
 * views into the activity's fields. It also attaches listeners to the head, sex and age rows and
 * keeps those three views so unbind can detach them. unbind nulls the fields and listeners, and
 * throws if it is called a second time.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class MineInfoEditActivity_ViewBinding implements Unbinder {
    private MineInfoEditActivity target;
    private View headView;
    private View sexView;
    private View ageView;

    public MineInfoEditActivity_ViewBinding(MineInfoEditActivity target, View view) {
        this.target = target;
        target.ivHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(view, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvBusiness = Utils.findRequiredViewAsType(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvProfession = Utils.findRequiredViewAsType(view, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        target.rlBusiness = Utils.findRequiredViewAsType(view, R.id.rl_business, "field 'rlBusiness'", RelativeLayout.class);

        // The quoted description strings name the field or method only for the error raised when
        // an id is missing.
        headView = Utils.findRequiredView(view, R.id.rl_head, "method 'head'");
        headView.setOnClickListener(new MineInfoHeadClickListener(this, target));

        // The sex and age rows get separate listener classes, and both are described as reaching
        // onViewClicked. onViewClicked tells the two rows apart by view id.
        sexView = Utils.findRequiredView(view, R.id.rl_sex, "method 'onViewClicked'");
        sexView.setOnClickListener(new MineInfoEditBindingClickListener(this, target));
        ageView = Utils.findRequiredView(view, R.id.rl_age, "method 'onViewClicked'");
        ageView.setOnClickListener(new MineInfoEditSecondClickListener(this, target));
    }

    @Override
    public void unbind() {
        MineInfoEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivHead = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvBusiness = null;
        target.tvCompany = null;
        target.tvProfession = null;
        target.rlBusiness = null;

        // The listeners are detached before the references are dropped, so the rows no longer hold
        // the listeners, which were given the binding and its target.
        headView.setOnClickListener(null);
        headView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        ageView.setOnClickListener(null);
        ageView = null;
    }
}
