/*
 * A centered dialog that, depending on inputType, asks for a password, asks for an SMS code with a
 * request button, or only shows a message. The setters only store values. onCreate runs when the
 * dialog is first shown; it inflates the layout, and bindViews copies the stored values into the
 * views once, so configure the dialog before showing it. Taps go to separate listener classes in
 * this package, which read the package-private views and listeners directly. Closing goes through
 * the overridden dismiss, which reports onDismiss.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.view.NumberInputView4;

/***
 * 自定义dialog
 */
public class InputDialog extends Dialog {
    /**
     * Used for getString and for the Activity cast in onCreate.
     */
    private Context context;

    private TextView titleView;
    private ImageButton closeButton;
    private TextView confirmButton;

    /**
     * Package-private, like the views and listeners below, so the click listener classes can read
     * it.
     */
    EditText inputEdit;
    private TextView contentView;
    private String confirmText;

    private NumberInputView4 numberInput;

    private String title;
    private String content;
    private String hint;
    private String inputType;

    /**
     * Optional; every use in this package checks it for null first.
     */
    InputDialogListener listener;
    SmsRequestListener smsListener;

    LinearLayout smsLayout;
    EditText smsEdit;
    TextView smsButton;

    public InputDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void bindViews() {
        this.titleView = findViewById(R.id.tv_title);
        inputEdit = findViewById(R.id.edt_str);
        this.closeButton = findViewById(R.id.img_cancel);
        this.confirmButton = findViewById(R.id.tv_confirm);
        this.contentView = findViewById(R.id.tv_text);
        numberInput = findViewById(R.id.inputnum);
        smsLayout = findViewById(R.id.ly_sms_code);
        smsEdit = findViewById(R.id.et_sms_code);
        smsButton = findViewById(R.id.tv_sms_code);
        this.titleView.setText(this.title);

        // With no confirm text set, the button falls back to the R.string.sure label.
        if (StringUtils.isEmpty(this.confirmText)) {
            this.confirmButton.setText(this.context.getString(R.string.sure));
        } else {
            this.confirmButton.setText(this.confirmText);
        }

        // Centering is applied only when content is set; otherwise the layout's own text and
        // gravity remain.
        if (StringUtils.isNotEmpty(this.content)) {
            this.contentView.setText(this.content);
            this.contentView.setGravity(Gravity.CENTER);
        }

        // The hint goes to the password field only; the SMS code field keeps its hint from the
        // layout.
        if(StringUtils.isNotEmpty(hint)){
            inputEdit.setHint(hint);
        }

        // Each known type sets all three visibilities. Any other or unset type leaves them as the
        // layout defines, and confirm then reads whichever field the layout shows.
        if (StringUtils.equals(this.inputType, "password")) {
            inputEdit.setVisibility(View.VISIBLE);
            smsLayout.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        }else if(StringUtils.equals(this.inputType, "smsCode")){
            inputEdit.setVisibility(View.GONE);
            smsLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);

        }else if(StringUtils.equals(this.inputType, "message")) {
            inputEdit.setVisibility(View.GONE);
            smsLayout.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
        this.closeButton.setOnClickListener(new InputCancelClickListener(this));
        this.confirmButton.setOnClickListener(new InputConfirmClickListener(this));
        smsButton.setOnClickListener(new SmsRequestClickListener(this));
    }

    public void setListener(InputDialogListener listener) {
        this.listener = listener;
    }
    public void setSmsListener(SmsRequestListener smsListener) {
        this.smsListener = smsListener;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setHint(String hint) { this.hint = hint; }
    public void setTitleText(String title) {
        this.title = title;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    /**
     * Any call to dismiss, including the one from the cancel button, reports onDismiss before the
     * window closes.
     */
    @Override
    public void dismiss() {
        if (listener != null) {
            this.listener.onDismiss();
        }
        super.dismiss();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setGravity(17);
        this.setContentView(R.layout.view_dialog);
        this.setCanceledOnTouchOutside(false);
        // The context must be an Activity, or this cast throws ClassCastException.
        Display defaultDisplay = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // The width is four fifths of the display, with integer math: a 1080-pixel display gives
        // 4320 / 5 = 864.
        attributes.width = defaultDisplay.getWidth() * 4 / 5;
        this.getWindow().setAttributes(attributes);
        this.setCanceledOnTouchOutside(false);
        this.bindViews();
    }
    /**
     * onConfirm receives the text chosen by InputConfirmClickListener, which may be empty.
     */
    public interface InputDialogListener {
        void onCancel();
        void onConfirm(String content);
        void onDismiss();
    }
    /**
     * Receives the SMS button itself when it is tapped.
     */
    public interface SmsRequestListener{
        void onSmsRequested(TextView smsButton);
    }
}
