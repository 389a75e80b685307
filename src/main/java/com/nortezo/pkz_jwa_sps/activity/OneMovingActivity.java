/*
 * Lets the user pick between phoning or texting a fixed number to ask for a car to be moved, then
 * hands that choice to the system dialer or messaging app. The two round buttons work as a toggle:
 * onViewClicked swaps their backgrounds and the callByPhone flag, and the confirm button builds
 * the matching Intent through selectMessage. The view fields are assigned from outside by the
 * binding class.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

/**
 * 一键挪车
 */
@SuppressLint("Registered")
public class OneMovingActivity extends BaseActivity {
    /**
     * Package-private so the binding class in the same package can assign these views.
     */
    TextView findCar;
    RelativeLayout phoneCall;
    RelativeLayout messageCall;
    Button sure;
    /**
     * True by default, so confirming without touching either button dials rather than texts; it
     * changes only in onViewClicked.
     */
    private boolean callByPhone = true;


    @Override
    protected int getLayoutId() {
        // Sets the screen title as a side effect before returning the layout resource.
        setTitle(R.string.one_click_car_moving);
        return R.layout.activity_one_moving;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Click handler for the three bound views, dispatched on the view id; any other id matches no
     * case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_call:
                // Green marks the chosen channel and gray the other, so exactly one button looks
                // selected after each tap.
                phoneCall.setBackgroundResource(R.drawable.circle_green);
                messageCall.setBackgroundResource(R.drawable.circle_gray);
                callByPhone = true;
                break;
            case R.id.message_call:
                phoneCall.setBackgroundResource(R.drawable.circle_gray);
                messageCall.setBackgroundResource(R.drawable.circle_green);
                callByPhone = false;
                break;
            case R.id.sure:
                // The intent is built at tap time, so it reflects whichever channel was selected
                // last.
                Intent intent = selectMessage();
                startActivity(intent);
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call;
     * ACTION_SENDTO with an smsto URI opens a messaging app to that number, with the sms_body
     * extra as the prefilled text.
     */
    private Intent selectMessage() {
        Intent intent;
        if (callByPhone) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000000"));
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:13800000000"));
            intent.putExtra("sms_body", "123456789");
        }
        return intent;
    }


}
