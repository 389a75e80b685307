/*
 * Profile editing screen. getLayoutId loads the stored user. initView fetches fresh user info and
 * inflates a detached copy of the layout for the pickers. initData makes the business row
 * clickable. The sex and age pickers write into their TextViews and into the sex and age fields.
 * submitInfo reads business, company and profession from their TextViews and sends only non-empty
 * values that differ from the stored user; when nothing differs, it closes the top activity.
 * onImageUploaded sends a new avatar on its own, as attr1.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UpdataUserRequest;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.ImagePickerActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.view.popup.SinglePickerPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

public class MineInfoEditActivity extends ImagePickerActivity {
    ImageView ivHead;
    TextView tvSex;
    TextView tvAge;
    TextView tvBusiness;
    TextView tvCompany;
    TextView tvProfession;
    RelativeLayout rlBusiness;
    UserInfo userInfo;
    View editView;
    /**
     * Set by the picker listeners; while a field is still null, submitInfo leaves it out.
     */
    String sex;
    String age;
    private String profession;
    private String company;
    private String business;

    /**
     * Holds one true for each changed field during submitInfo; it is cleared at the start of every
     * submit.
     */
    private List<Boolean> changedFields = new ArrayList();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 1 is handled; the chosen name is read from the
        // "business" extra and shown in tvBusiness.
        if (requestCode == 100 && resultCode == 1) {
            String name = data.getStringExtra("business");
            tvBusiness.setText(name);
        }
    }

    @Override
    public void onImageUploaded(String picRUrl) {
        // An empty URL sends nothing. Only the id and attr1 are set, so the request carries just
        // the avatar.
        if (StringUtils.isEmpty(picRUrl)) return;
        UpdataUserRequest updateRequest = new UpdataUserRequest();
        updateRequest.setId(userInfo.getId());
        updateRequest.setAttr1(picRUrl);
        ApiClient.getInstance().updateUserInfo(updateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineInfoEditAvatarCallback(this, this));
    }

    public void head(View view) {
        showImageSourceDialog(true);
    }

    @Override
    protected void initView() {
        loadUserInfo();
        // A second, detached instance of the layout, passed to each SinglePickerPopup instead of
        // the views shown on screen.
        editView = View.inflate(this, R.layout.activity_mine_edit, null);

    }

    private void loadUserInfo() {
        ApiClient.getInstance().getUserInfo(userInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineInfoEditUserInfoCallback(this, this));
    }

    public void onViewClicked(View view) {
        // Only the age and sex rows are handled here; any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_age:
                showAgePicker();
                break;
            case R.id.rl_sex:
                showSexPicker();
                break;

        }
    }

    private void showAgePicker() {
        List<String> dataList = new ArrayList<>();
        dataList.add(getString(R.string.post_00s_gen));
        dataList.add(getString(R.string.post_90s_gen));
        dataList.add(getString(R.string.post_80s_gen));
        dataList.add(getString(R.string.post_70s_gen));
        dataList.add(getString(R.string.post_60s_gen));
        SinglePickerPopup singlePickerPopup = new SinglePickerPopup(this, dataList, editView);
        singlePickerPopup.setListener(new MineInfoAgeListener(this));
    }

    private void showSexPicker() {
        List<String> dataList = new ArrayList<>();
        dataList.add(getString(R.string.male));
        dataList.add(getString(R.string.female));
        SinglePickerPopup singlePickerPopup = new SinglePickerPopup(this, dataList, editView);
        singlePickerPopup.setListener(new SexPickListener(this));

    }

    @Override
    protected void initData() {
        rlBusiness.setOnClickListener(new MineInfoEditIndustryClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.edit_info);
        // Every server call in this class uses this user's id, and submitInfo compares edits
        // against its fields.
        userInfo = UserStore.loadUser(this);

        return R.layout.activity_mine_edit;

    }

    /**
     * Collects the edited fields that differ from the stored user and submits them.
     */
    public void submitInfo() {
        // Text is trimmed, so input made only of whitespace counts as empty and is not sent.
        business = tvBusiness.getText().toString().trim();
        company = tvCompany.getText().toString().trim();
        profession = tvProfession.getText().toString().trim();
        changedFields.clear();

        UpdataUserRequest updateRequest = new UpdataUserRequest();
        // A field is added only when it is non-empty and differs from the stored value. A value
        // equal to the stored one adds nothing, and an emptied field never clears a stored value.
        if (!StringUtils.isEmpty(sex) && !StringUtils.isEqual(sex, userInfo.getSex())) {
            updateRequest.setSex(sex);
            changedFields.add(true);
        }

        if (!StringUtils.isEmpty(age) && !StringUtils.isEqual(age, userInfo.getAge())) {
            updateRequest.setAge(age);
            changedFields.add(true);
        }

        // The business text is compared with the user's position and sent as position.
        if (!StringUtils.isEmpty(business) && !StringUtils.isEqual(business, userInfo.getPosition())) {
            updateRequest.setPosition(business);
            changedFields.add(true);
        }

        if (!StringUtils.isEmpty(company) && !StringUtils.isEqual(company, userInfo.getCompany())) {
            updateRequest.setCompany(company);
            changedFields.add(true);
        }

        if (!StringUtils.isEmpty(profession) && !StringUtils.isEqual(profession, userInfo.getProfession())) {
            updateRequest.setProfession(profession);
            changedFields.add(true);
        }
        submitChanges(updateRequest, changedFields);
    }

    private void submitChanges(UpdataUserRequest updateRequest, List<Boolean> changedFields) {
        boolean utd = false;
        // Every entry added is true, so this loop only checks whether at least one field changed.
        // An empty list leaves utd false.
        if (changedFields.size() > 0) {
            for (Boolean item : changedFields) {
                if (item) {
                    utd = item;
                    break;
                }
            }
        }
        if (utd) {
            // The id is set only after change detection, so an unchanged form sends no request.
            updateRequest.setId(userInfo.getId());
            ApiClient.getInstance().updateUserInfo(updateRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MineInfoUpdateCallback(MineInfoEditActivity.this, this));
        } else {
            // With no changes, the screen simply closes through the activity stack.
            ActivityManager.getInstance().finishTopActivity();
        }
    }
}
