/*
 * A centered alert with a title, a message, a close icon, and either a cancel/confirm pair or,
 * after showSingleButton, a single confirm row. The setters only store values; onCreate, run on
 * first show, inflates the layout, and bindViews copies those values into the views once, so
 * configure the dialog before showing it. Each button's listener class notifies the optional
 * MessageDialogListener and then dismisses.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;

/***
 * 自定义dialog
 */
public class MessageDialog extends Dialog {
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    /**
     * Starts false; showSingleButton sets it, and nothing here clears it.
     */
    private boolean singleButton;
    /**
     * Kept for the Activity cast in onCreate.
     */
    private Context context;

    private TextView titleView;
    private TextView contentView;
    private ImageButton closeButton;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView secondConfirmButton;
    private LinearLayout bottomLayout;
    private LinearLayout secondBottomLayout;

    /**
     * Package-private so the click listeners in this package can reach it; each of them checks it
     * for null.
     */
    MessageDialogListener listener;

    /***
     * 自定义dialog的构造函数
     *
     * @param context
     */
    public MessageDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void bindViews() {
        this.titleView = findViewById(R.id.tv_title);
        this.contentView = findViewById(R.id.tv_content);
        this.closeButton = findViewById(R.id.img_cancel);
        this.cancelButton = findViewById(R.id.btn_cancel);
        this.confirmButton = findViewById(R.id.btn_confirm);
        this.bottomLayout = findViewById(R.id.bottom);
        this.secondBottomLayout = findViewById(R.id.bottom1);
        this.secondConfirmButton = findViewById(R.id.btn_confirm1);
        this.titleView.setText(this.title);
        this.contentView.setText(this.content);
        // These labels reach only the two-button row; the single confirm button keeps its label
        // from the layout. If no text was set, setText gets null and the button shows nothing.
        this.cancelButton.setText(this.cancelText);
        this.confirmButton.setText(this.confirmText);
        // Single mode hides the two-button row and shows the second row. Otherwise the layout's
        // default visibility stands.
        if (this.singleButton) {
            this.bottomLayout.setVisibility(View.GONE);
            this.secondBottomLayout.setVisibility(View.VISIBLE);
        }

        this.closeButton.setOnClickListener(new OnCloseClickListener(this));
        this.cancelButton.setOnClickListener(new OnCancelClickListener(this));
        this.confirmButton.setOnClickListener(new OnConfirmClickListener(this));
        // Both confirm buttons map to onConfirm, so the listener cannot tell which row was used.
        this.secondConfirmButton.setOnClickListener(new OnSecondConfirmClickListener(this));
    }

    public void showSingleButton() {
        this.singleButton = true;
    }

    public void setListener(MessageDialogListener listener) {
        this.listener = listener;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setGravity(17);
        this.setContentView(R.layout.dialog_alert);
        // The context must be an Activity, or this cast throws ClassCastException.
        Display defaultDisplay = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // Integer math: a 720-pixel-wide display gives 720 * 4 / 5 = 576.
        attributes.width = defaultDisplay.getWidth() * 4 / 5;
        this.getWindow().setAttributes(attributes);
        this.setCanceledOnTouchOutside(false);
        this.bindViews();
    }

    /**
     * Each of these callbacks fires before the dialog is dismissed.
     */
    public interface MessageDialogListener {
        void onClose();

        void onConfirm();

        void onCancel();
    }
}
