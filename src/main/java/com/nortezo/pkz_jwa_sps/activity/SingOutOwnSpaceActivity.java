/*
 * Builds the two pickers from the list of the user's own spaces that arrives in the activity's
 * bundle. The date row opens a bottom popup, and a chosen day is written to selectedDate and to
 * the date label. The space row gets an array of space numbers that ends with the "all" label. The
 * submit listener receives the activity itself.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.DatePopWindow;

import butterknife.BindView;

import java.util.List;

/**
 * Lets the user pick a date and one of their own spaces. Submit sends the cancellation through
 * SignOutClickListener.
 */
public class SingOutOwnSpaceActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_space_num)
    TextView tvSpaceNum;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_space_num)
    RelativeLayout rlSpaceNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    List<OwnParking> ownParkings;

    String selectedDate;
    String selectedSpaceType;
    String selectedSpaceNum;
    String selectedSpaceId;

    View contentView;

    @Override
    protected int getLayoutId() {
        setTitle(R.string.space_out);
        // The bundle must hold a List of OwnParking, because initData reads its size straight
        // away.
        ownParkings = (List<OwnParking>) getBundleSerializable();
        // A separately inflated copy of the layout, used only as the parent view when showing the
        // date popup.
        contentView = View.inflate(this, R.layout.activity_singout_own_space, null);
        return R.layout.activity_singout_own_space;
    }

    @Override
    protected void initData() {
        rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }

            private void showDatePicker() {
                DatePopWindow mAddressPop = new DatePopWindow(SingOutOwnSpaceActivity.this, new DatePopWindow.ClickDateCallback() {

                    @Override
                    public void LongCallback(String year, String month, String day) {

                    }

                    @Override
                    public void ClickLeftCallback(String year, String month, String day) {
                        // The date is joined as year, month and day, each followed by its Chinese
                        // unit character, and stored in selectedDate as well as shown.
                        selectedDate = year + "年" + month + "月" + day + "日";
                        tvDate.setText(selectedDate);
                    }
                });
                mAddressPop.showAtLocation(contentView, Gravity.BOTTOM,
                        0, 0);
            }
        });

        // The array has one slot per own space plus a last slot for the "all" label, and entries
        // whose spaceId is empty stay null. With two spaces where the second has no spaceId, it is
        // [first space number, null, "all" label].
        String[] spaceNumbers = new String[ownParkings.size() + 1];
        spaceNumbers[ownParkings.size()] = getString(R.string.all);
        for (int i = 0; i < ownParkings.size(); i++) {
            if (!StringUtils.isEmpty(ownParkings.get(i).getSpaceId())) {
                spaceNumbers[i] = ownParkings.get(i).getParkingSpace().getSpaceNum();

            }
        }
        // The space picker gets this array to choose from, while SignOutClickListener is given the
        // activity.
        rlSpaceNum.setOnClickListener(new SpaceChoiceClickListener(this, spaceNumbers));

        btnSubmit.setOnClickListener(new SignOutClickListener(this));
    }

    @Override
    protected void initView() {

    }

}
