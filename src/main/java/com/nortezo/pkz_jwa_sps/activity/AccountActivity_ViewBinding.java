/*
 * Wires the settings layout to AccountActivity: the constructor finds each required view by id,
 * casts the four clickable rows and the exit button to their field types, keeps a second reference
 * to each, and gives each its own listener class built with this binding and the activity. The
 * text views are found with findRequiredViewAsType and get no listener. unbind clears the
 * activity's fields and then detaches and drops each stored view's listener, after which the
 * binding cannot be used again.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;

    /**
     * These copies are still set after unbind nulls the activity's fields, so the listeners can be
     * removed from the same views.
     */
    private View rlAccountView;
    private View rlUpdatePasswordView;
    private View rlAboutUsView;
    private View rlUpdateView;
    private View btnExitView;

    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.target = target;

        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        View view;
        // findRequiredView throws if the id is absent from the layout, naming the field and the
        // method in its message; castView then throws if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onViewClicked'");
        target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        rlAccountView = view;
        view.setOnClickListener(new AccountClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_update_password, "field 'rlUpdatePassword' and method 'onViewClicked'");
        target.rlUpdatePassword = Utils.castView(view, R.id.rl_update_password, "field 'rlUpdatePassword'", RelativeLayout.class);
        rlUpdatePasswordView = view;
        view.setOnClickListener(new UpdatePasswordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
        target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
        rlAboutUsView = view;
        view.setOnClickListener(new AccountClickListener2(this, target));
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onViewClicked'");
        target.rlUpdate = Utils.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
        rlUpdateView = view;
        view.setOnClickListener(new AccountClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
        target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
        btnExitView = view;
        view.setOnClickListener(new AccountViewClickListener(this, target));
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // Guards against unbinding twice: target is read, checked and nulled before any field is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.rlAccount = null;
        target.rlUpdatePassword = null;
        target.rlAboutUs = null;
        target.tvVersion = null;
        target.rlUpdate = null;
        target.btnExit = null;

        // The listeners are removed through the stored references because the matching activity
        // fields were nulled just above.
        rlAccountView.setOnClickListener(null);
        rlAccountView = null;
        rlUpdatePasswordView.setOnClickListener(null);
        rlUpdatePasswordView = null;
        rlAboutUsView.setOnClickListener(null);
        rlAboutUsView = null;
        rlUpdateView.setOnClickListener(null);
        rlUpdateView = null;
        btnExitView.setOnClickListener(null);
        btnExitView = null;
    }
}
