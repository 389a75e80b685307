/*
 * Chooser popup with three text options and a cancel row. Tapping an option sends that option's
 * current text to the ChooseListener and closes the popup. Each row gets a small listener class
 * that reads the package-private fields. The activity window is dimmed to half alpha when the
 * popup is built and returned to full alpha in dismiss.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

public class ChoosePopup extends PopupWindow {

    private Context context;
    private View contentView;

        /**
         * Package-private so the Choose*Listener classes can read the option text at click time.
         */
        TextView firstText;
    TextView secondText;
    TextView thirdText;
    private RelativeLayout cancelLayout;

    ChooseListener listener;

    //设置监听器
    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    public ChoosePopup(final BaseActivity context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_chouse_pop, null);

        setContentView(contentView);
        // The width is the screen width minus dp_12 on each side; if dp_12 resolves to 36 px, a
        // 1080 px screen gives 1008 px.
        setWidth(context.getWindowManager().getDefaultDisplay().getWidth() - (int) context.getResources().getDimension(R.dimen.dp_12)*2);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setAnimationStyle(R.style.take_photo_anim);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Dimming happens here, not when the popup is shown, so a popup that is built but never
        // dismissed leaves the activity at half alpha.
        setBackgroundAlpha(0.5f);
        bindViews();
    }

    //绑定控件
    private void bindViews() {
        firstText = contentView.findViewById(R.id.tv_description_1);
        secondText = contentView.findViewById(R.id.tv_description_2);
        thirdText = contentView.findViewById(R.id.tv_description_3);

        cancelLayout = contentView.findViewById(R.id.rl_cancel);

        firstText.setOnClickListener(new ChooseFirstListener(this));

        secondText.setOnClickListener(new ChooseSecondListener(this));

        thirdText.setOnClickListener(new ChooseThirdListener(this));

        cancelLayout.setOnClickListener(new ChooseCancelListener(this));
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);

    }

    /**
     * Every click listener closes through this override, so alpha returns to 1.0 whichever row was
     * tapped.
     */
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha(1.0f);

    }


    public interface ChooseListener {
        public void onItemSelected(String content);
    }
}
