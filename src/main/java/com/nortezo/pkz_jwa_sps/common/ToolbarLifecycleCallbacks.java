/*
 * App-wide lifecycle callback that sets up a shared toolbar layout in each activity the first time
 * it starts. onActivityStarted marks the activity's Intent with isInitToolbar so that later starts
 * skip setup. It then installs the toolbar as the action bar and copies the title into
 * toolbar_title. Finally it wires the right-hand and back areas according to the activity's class.
 * Each step runs only if its view id exists in the current layout, and the other callbacks do
 * nothing beyond logging creation.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.activity.ApplyRecordActivity;
import com.nortezo.pkz_jwa_sps.activity.HomeActivity;
import com.nortezo.pkz_jwa_sps.activity.MessageActivity;
import com.nortezo.pkz_jwa_sps.activity.MineInfoEditActivity;
import com.nortezo.pkz_jwa_sps.activity.MovingCarActivity;
import com.nortezo.pkz_jwa_sps.activity.OrderActivity;
import com.nortezo.pkz_jwa_sps.activity.OwnIncomeActivity;
import com.nortezo.pkz_jwa_sps.activity.RechargeRecordActivity;
import com.nortezo.pkz_jwa_sps.activity.WalletActivity;
import com.nortezo.pkz_jwa_sps.activity.WriteInvoiceActivity;
import com.nortezo.pkz_jwa_sps.activity.WriteInvoiceHistoryActivity;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

public class ToolbarLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.debug(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(final Activity activity) {

        Logger.debug(activity + " - onActivityStarted");
        // The flag is stored in the activity's Intent, so setup runs once per Intent. For example,
        // returning from another screen calls onActivityStarted again but does not reattach
        // listeners.
        if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            activity.getIntent().putExtra("isInitToolbar", true);
            if (activity.findViewById(R.id.toolbar) != null) {
                // AppCompat activities get the androidx Toolbar, and plain activities on API 21
                // and later get the framework one, so R.id.toolbar must be the matching widget
                // class. The built-in title is hidden because toolbar_title shows it instead.
                if (activity instanceof AppCompatActivity) {
                    ((AppCompatActivity) activity).setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
                    ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
                } else if (Build.VERSION.SDK_INT >= 21) {
                    activity.setActionBar((android.widget.Toolbar) activity.findViewById(R.id.toolbar));
                    activity.getActionBar().setDisplayShowTitleEnabled(false);
                }
            }
            // HomeActivity is left out, so the title text from its layout is kept.
            if (activity.findViewById(R.id.toolbar_title) != null && !(activity instanceof HomeActivity)) {
                ((TextView) activity.findViewById(R.id.toolbar_title)).setText(activity.getTitle());
            }
            // The instanceof checks run in order, so the first matching class decides the button.
            // Label activities need a tv_right child and icon activities an iv_right child.
            // Unlisted activities get no handler here, and each listed action runs only when
            // ClickGuard.canClick allows it.
            if (activity.findViewById(R.id.toolbar_right) != null) {
                if (activity instanceof MovingCarActivity) {
                    ((TextView) activity.findViewById(R.id.tv_right)).setText(R.string.apply_record);
                    activity.findViewById(R.id.toolbar_right).setOnClickListener(view -> {
                        if (ClickGuard.canClick()) {
                            ((MovingCarActivity) activity).openActivity(ApplyRecordActivity.class);
                        }
                    });
                } else if (activity instanceof HomeActivity) {
                    ((ImageView) activity.findViewById(R.id.iv_right)).setImageResource(R.mipmap.img_message);
                    activity.findViewById(R.id.toolbar_right).setOnClickListener(view -> {
                        if (ClickGuard.canClick()) {
                            ((HomeActivity) activity).openActivity(MessageActivity.class);
                        }
                    });
                } else if (activity instanceof MineInfoEditActivity) {
                    ((TextView) activity.findViewById(R.id.tv_right)).setText(R.string.complete);
                    activity.findViewById(R.id.toolbar_right).setOnClickListener(view -> {
                        if (ClickGuard.canClick()) {
                            ((MineInfoEditActivity) activity).submitInfo();
                        }
                    });
                } else if (activity instanceof OwnIncomeActivity) {
                    ((ImageView) activity.findViewById(R.id.iv_right)).setImageResource(R.mipmap.ic_search);
                    activity.findViewById(R.id.toolbar_right).setOnClickListener(view -> {
                        if (ClickGuard.canClick()) {
                            ((OwnIncomeActivity) activity).showPopupWindow();
                        }
                    });
                } else if (activity instanceof WalletActivity) {
                    ((TextView) activity.findViewById(R.id.tv_right)).setText(R.string.recharge_record);
                    activity.findViewById(R.id.toolbar_right).setOnClickListener(view -> {
                        if (ClickGuard.canClick()) {
                            ((WalletActivity) activity).openActivity(RechargeRecordActivity.class);
                        }
                    });
                } else if (activity instanceof OrderActivity) {
                    ((TextView) activity.findViewById(R.id.tv_right)).setText(R.string.open_invoice);
                    activity.findViewById(R.id.toolbar_right).setOnClickListener(view -> {
                        if (ClickGuard.canClick()) {
                            // For OrderActivity the button only shows a toast and opens nothing.
                            ToastUtils.showShort(activity, R.string.not_open);
                        }
                    });
                } else if (activity instanceof WriteInvoiceActivity) {
                    ((TextView) activity.findViewById(R.id.tv_right)).setText(R.string.open_invoice_record);
                    activity.findViewById(R.id.toolbar_right).setOnClickListener(view -> {
                        if (ClickGuard.canClick()) {
                            ((WriteInvoiceActivity) activity).openActivity(WriteInvoiceHistoryActivity.class);
                        }
                    });
                }
            }
            if (activity.findViewById(R.id.toolbar_back) != null) {
                // On HomeActivity the left button shows a different icon and opens the drawer,
                // while every other activity uses it as back.
                if (activity instanceof HomeActivity) {
                    ((ImageView) activity.findViewById(R.id.iv_left)).setImageResource(R.mipmap.img_mine);
                    activity.findViewById(R.id.toolbar_back).setOnClickListener(view -> {
                        if (ClickGuard.canClick()) {
                            ((HomeActivity) activity).openDrawer();
                        }
                    });
                } else {
                    activity.findViewById(R.id.toolbar_back).setOnClickListener(view -> {
                        // Unlike the other toolbar actions, back is not gated by ClickGuard.
                        activity.onBackPressed();
                    });
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
