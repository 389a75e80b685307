/*
 * Binds the about-us layout to its activity: the constructor looks up tv_phone and cr_phone by id
 * into the activity's fields and routes clicks on rl_net to a listener built with this binding and
 * the activity, and unbind undoes both.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    /**
     * Kept only so that unbind can detach the click listener from the rl_net row, which has no
     * field in the activity.
     */
    private View netView;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.cr_phone = Utils.findRequiredViewAsType(source, R.id.cr_phone, "field 'cr_phone'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_net, "method 'net'");
        netView = view;
        view.setOnClickListener(new AboutUsClickListener(this, target));
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_phone = null;
        target.cr_phone = null;

        netView.setOnClickListener(null);
        netView = null;
    }
}
