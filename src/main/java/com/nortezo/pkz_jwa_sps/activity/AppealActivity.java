/*
 * Collects an appeal about an order. The stored user and the order passed in the bundle are loaded
 * while the layout is chosen. The four type checkboxes behave as a single choice: checking one
 * records its type key, code and label and unchecks the other three. initData attaches a text
 * watcher to the content field and a submit listener, each built with this activity, so they can
 * read the selected type and the loaded order and user.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

public class AppealActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{


    CheckBox ckType1;
    CheckBox ckType2;
    CheckBox ckType3;
    CheckBox ckType4;
    EditText edtContent;
    Button btnCommit;

    /**
     * These are only set when a box is checked; unchecking a box leaves the last selection in
     * place, so unchecking all four still leaves the last type chosen.
     */
    String appealType;
    String appealCode;
    String appealTypeName;


    UserInfo userInfo;
    OrderDetail orderDetail;

    @Override
    protected int getLayoutId() {
        setTitle(R.string.my_appeal);
        // getBundleSerializable supplies the order, cast to OrderDetail.
        orderDetail = (OrderDetail) getBundleSerializable();
        userInfo= UserStore.loadUser(this);

        return R.layout.activity_appeal;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ckType1.setOnCheckedChangeListener(this);
        ckType2.setOnCheckedChangeListener(this);
        ckType3.setOnCheckedChangeListener(this);
        ckType4.setOnCheckedChangeListener(this);
        edtContent.addTextChangedListener(new AppealContentWatcher(this));
        btnCommit.setOnClickListener(new AppealSubmitClickListener(this));
    }


    /**
     * Unchecking the other boxes calls this method again with isChecked false, and those calls
     * change nothing, so the selection cannot bounce back and forth.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()){
            case R.id.ck_appeal_type1:
                if (isChecked){
                    appealType="space_error";
                    // Only the first type has a non-empty code; the other three send an empty
                    // code.
                    appealCode="exit_error";
                    appealTypeName=ckType1.getText().toString();
                    ckType2.setChecked(false);
                    ckType3.setChecked(false);
                    ckType4.setChecked(false);
                }

                break;
            case R.id.ck_appeal_type2:
                if (isChecked){
                    appealType="cost_calculation_error";
                    appealCode="";
                    appealTypeName=ckType2.getText().toString();
                    ckType1.setChecked(false);
                    ckType3.setChecked(false);
                    ckType4.setChecked(false);
                }

                break;
            case R.id.ck_appeal_type3:
                if (isChecked){
                    appealType="counterfeit_license_plate";
                    appealCode="";
                    appealTypeName=ckType3.getText().toString();
                    ckType2.setChecked(false);
                    ckType1.setChecked(false);
                    ckType4.setChecked(false);
                }
                break;
            case R.id.ck_appeal_type4:
                if (isChecked){
                    appealType="other";
                    appealCode="";
                    appealTypeName=ckType4.getText().toString();
                    ckType2.setChecked(false);
                    ckType3.setChecked(false);
                    ckType1.setChecked(false);
                }
                break;
        }
    }
}
