/*
 * Popup with confirm and cancel buttons that fills the width and wraps its height. Confirm
 * notifies the PlateListener, if one is set, and both buttons close the popup. The host activity
 * is dimmed to half alpha in the constructor and restored to full alpha in dismiss.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;

public class PlatePopup extends PopupWindow {

    private Context context;
    private View contentView;

    private TextView confirmView;
    private TextView cancelView;

    PlateListener listener;

    public void setListener(PlateListener listener) {
        this.listener = listener;
    }

    /**
     * The context must be an Activity, because setBackgroundAlpha casts it to reach the window.
     */
    public PlatePopup(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.ppw_plate_example, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setAnimationStyle(R.style.plate_ppw_anim_style);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Dims at construction, before the popup is shown, so building one without dismissing it
        // leaves the activity dimmed.
        setBackgroundAlpha(0.5f);
        bindViews();
    }

    private void bindViews() {
        confirmView = contentView.findViewById(R.id.tv_confirm);
        cancelView = contentView.findViewById(R.id.tv_cancel);

        cancelView.setOnClickListener(new PlateCancelListener(this));
        confirmView.setOnClickListener(new PlateConfirmListener(this));
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);

    }

    /**
     * Both button listeners close through this override, so alpha is restored after either one.
     */
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha(1.0f);

    }


    public interface PlateListener {
        public void onConfirm(String content);
    }
}
