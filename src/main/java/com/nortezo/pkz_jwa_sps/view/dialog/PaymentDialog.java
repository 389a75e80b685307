/*
 * A centered confirmation dialog with one line of text, a close icon, and either cancel/confirm
 * buttons or a single confirm row. The setters only store values; onCreate, run on first show,
 * inflates the layout, and bindViews copies the values into the views once, so configure the
 * dialog first. Each button's listener class calls the optional PaymentDialogListener and then
 * dismisses.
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
public class PaymentDialog extends Dialog {
    /**
     * The only text shown; bindViews writes it into the content view, since this layout has no
     * separate title view.
     */
    private String title;
    private String cancelText;
    private String confirmText;
    private boolean singleButton;
    /**
     * Kept for the Activity cast in onCreate.
     */
    private Context context;

    private TextView contentView;
    private ImageButton closeButton;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView secondConfirmButton;
    private LinearLayout bottomLayout;
    private LinearLayout secondBottomLayout;

    /**
     * Optional; the click listeners in this package read it and check it for null.
     */
    PaymentDialogListener listener;

    /***
     * 自定义dialog的构造函数
     *
     * @param context
     */
    public PaymentDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void bindViews() {
        this.contentView = findViewById(R.id.tv_content);
        this.closeButton = findViewById(R.id.img_cancel);
        this.cancelButton = findViewById(R.id.btn_cancel);
        this.confirmButton = findViewById(R.id.btn_confirm);
        this.bottomLayout = findViewById(R.id.bottom);
        this.secondBottomLayout = findViewById(R.id.bottom1);
        this.secondConfirmButton = findViewById(R.id.btn_confirm1);
        this.contentView.setText(this.title);
        // If a label was never set, setText gets null and the button shows no text.
        this.cancelButton.setText(this.cancelText);
        this.confirmButton.setText(this.confirmText);
        if (this.singleButton) {
            this.bottomLayout.setVisibility(View.GONE);
            this.secondBottomLayout.setVisibility(View.VISIBLE);
        }

        this.closeButton.setOnClickListener(new OnCloseClickListener2(this));
        this.cancelButton.setOnClickListener(new OnCancelClickListener2(this));
        this.confirmButton.setOnClickListener(new OnConfirmClickListener2(this));
        this.secondConfirmButton.setOnClickListener(new OnSecondConfirmClickListener2(this));
    }


    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setTitleText(String title) {
        this.title = title;
    }


    public void setListener(PaymentDialogListener listener) {
        this.listener = listener;
    }



    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setGravity(17);
        this.setContentView(R.layout.dialog_alert_payment);
        // The context must be an Activity, or this cast throws ClassCastException.
        Display defaultDisplay = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // The width is four fifths of the display: 1080 pixels give 864.
        attributes.width = defaultDisplay.getWidth() * 4 / 5;
        this.getWindow().setAttributes(attributes);
        this.setCanceledOnTouchOutside(false);
        this.bindViews();
    }

    /**
     * Both confirm buttons call onConfirm, and every callback fires before the dismissal.
     */
    public interface PaymentDialogListener {
        void onClose();

        void onConfirm();

        void onCancel();
    }

}
