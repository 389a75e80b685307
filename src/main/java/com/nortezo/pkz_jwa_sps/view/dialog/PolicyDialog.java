/*
 * Shows a centred consent dialog with two tappable policy spans in its body text, joined by
 * connecting phrases, plus agree and cancel buttons. onCreate sets the layout and window size
 * before calling initViews and initListeners, and both helpers look up views in that layout. The
 * host context must be an Activity, because onCreate casts it to read the display size.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;

public class PolicyDialog extends Dialog {

    Context context;

    private TextView agreeView;
    private TextView cancelView;
    private TextView policyUrlView;
    private String serviceText = "";
    private String andText = "";
    private String privacyText = "";
    private String agreeText = "";

    /**
     * Package-private, so other classes in this package can reach it; it stays null until
     * setListener is called.
     */
    PolicyListener listener = null;

    public PolicyDialog(Context context) {
        this(context, R.style.Policydialog);
        this.context = context;
    }

    public PolicyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Builds the text in this order: service span, and-text, privacy span, agree text. Each span
     * covers characters 0 to 6 of its string, so both strings need at least six characters or
     * setSpan throws IndexOutOfBoundsException.
     */
    private void initViews() {
        serviceText = context.getString(R.string.text_service_policy);
        andText = context.getString(R.string.text_and);
        privacyText = context.getString(R.string.text_privacy_policy);
        agreeText = context.getString(R.string.text_agree);
        policyUrlView = (TextView) findViewById(R.id.policy_url);
        agreeView = (TextView) findViewById(R.id.tv_agree);
        cancelView = (TextView) findViewById(R.id.tv_cancel);


        SpannableString servicePolicy = new SpannableString(serviceText);
        servicePolicy.setSpan(new AgreementSpan(this), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the tint a TextView draws behind a pressed span.
        policyUrlView.setHighlightColor(Color.TRANSPARENT);
        policyUrlView.append(servicePolicy);

        policyUrlView.append(andText);

        SpannableString
                privacyPolicy = new SpannableString(privacyText);
        privacyPolicy.setSpan(new PolicySpan(this), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyUrlView.setHighlightColor(Color.TRANSPARENT);
        policyUrlView.append(privacyPolicy);

        policyUrlView.append(agreeText);

        // Without LinkMovementMethod, taps on the text would not be routed to clickable spans.
        policyUrlView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initListeners() {
        agreeView.setOnClickListener(new AgreeClickListener(this));
        cancelView.setOnClickListener(new DisagreeClickListener(this));
        setOnCancelListener(new ReshowOnCancelListener(this));
    }

    public void setListener(PolicyListener listener) {
        this.listener = listener;
    }

    public interface PolicyListener {
        void onAgree();

        void onCancel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.policy_layout);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Example: a 1080 x 1920 display gives an 864 x 960 window, which is four fifths of the
        // width and half the height.
        lp.width = display.getWidth() * 4 / 5; //设置宽度
        lp.height = display.getHeight() * 1 / 2; //设置高度

        getWindow().setAttributes(lp);

        // Outside taps never close the dialog, so cancel events come only from back presses or
        // explicit cancel calls.
        setCanceledOnTouchOutside(false);
        initViews();
        initListeners();
    }
}
