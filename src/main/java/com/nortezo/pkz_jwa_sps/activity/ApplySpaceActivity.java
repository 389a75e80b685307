/*
 * Collects a parking-space owner application together with its photos. requestStoragePermissions
 * calls requestPermissions, which opens the camera either directly or, when a grant is needed,
 * from onRequestPermissionsResult. onActivityResult then shows a downsampled preview in the button
 * picked by imageIndex, and uploadImage sends a compressed copy. onCheckedChanged records each
 * weekday box in checkedDays. checkInput turns that map into a comma list, copies the trimmed form
 * text into fields, and returns false with a toast at the first gap. initData attaches every
 * listener, so the views must be bound first.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.SLParkingApplication;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.BitmapUtils;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ApplySpaceActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    EditText edtName;
    EditText edtParking;
    EditText edtSpaceNum;
    EditText edtPlate;
    EditText edtArea;
    EditText edtAddress;
    TextView tvTime;
    CheckBox ckEdt1;
    CheckBox ckEdt2;
    CheckBox ckEdt3;
    CheckBox ckEdt4;
    CheckBox ckEdt5;
    CheckBox ckEdt6;
    CheckBox ckEdt7;
    TextView tvDescription;

    ImageButton img1;
    ImageButton img2;
    ImageButton img3;
    Button btnSubmit;


    /**
     * These form values are filled by checkInput from the views, except leasePeriod and the three
     * image paths, which checkInput only reads, so they must be set elsewhere before it can pass.
     */
    String leasePeriod;
    String imagePath1;
    String imagePath2;
    String imagePath3;
    String description;
    String selectedDays;
    String name;
    String parkingName;
    String area;
    String address;
    String spaceNum;
    String plate;


    /**
     * Absolute path of the most recent camera output file, set by openCamera and read when the
     * result returns and when uploading.
     */
    private String imagePath;
    /**
     * Chooses which preview button receives the next photo: 1, 2 or 3. Any other value, including
     * the starting 0, shows nothing but still uploads.
     */
    int imageIndex = 0;
    View inflatedView;

    /**
     * Maps weekday key "1" to "7" to the last checked state of its box; a day whose box was never
     * touched has no entry.
     */
    private HashMap<String, Boolean> checkedDays = new HashMap<>();

    UserInfo userInfo;

    /**
     * Asks for storage write, storage read and camera together; this class's requestPermissions
     * override opens the camera once they are held.
     */
    final void requestStoragePermissions(){
        requestPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    private String createImageFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, giving names of the form IMG_yyyyMMdd_HHmmss.jpg at
        // one-second resolution.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return  dateFormat.format(date)+ ".jpg";
    }

    private void openCamera() {
        // Photos go in szparking/img under external storage; mkdirs also creates any missing
        // parent folders.
        File cameraPath = new File(Environment.getExternalStorageDirectory() + "/szparking/"+"img" );
        if (!cameraPath.exists()){
            cameraPath.mkdirs();
        }

        File file = new File(cameraPath, createImageFileName());

        // Saved before launching so that onActivityResult and uploadImage know where the camera
        // wrote.
        imagePath =file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri takeUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takeUri = FileProvider.getUriForFile( ApplySpaceActivity.this, "com.nortezo.pkz_jwa_sps.fileprovider", new File(imagePath));
        } else {
            takeUri = Uri.fromFile(new File(imagePath));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takeUri);
        startActivityForResult(intent, 1);
    }

    private void uploadImage(){
        if(!StringUtils.isEmpty(imagePath)){
            // Uploads the file at the path compressImage returns, so the part's file name comes
            // from that file rather than from the camera file.
            File file = new File(BitmapUtils.compressImage(imagePath));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // Sent as a multipart form: a pathName text part with the value ownerParking, followed
            // by the file part under the field name file.
            builder.addFormDataPart("pathName", "ownerParking");
            builder.addFormDataPart("file", file.getName(), requestBody);
            List<MultipartBody.Part> parts = builder.build().parts();

            // The upload runs on the io scheduler, and ApplySpaceResultCallback handles the
            // response on the main thread.
            ApiClient.getInstance().uploadImage(parts)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApplySpaceResultCallback(this, this));
        }
    }

    /**
     * Returns true only when every check passes. As a side effect it refreshes the name, parking,
     * space, plate, area, address, description and selectedDays fields, even when it returns
     * false.
     */
    final boolean checkInput(){
        int tipId = 0;

        name = edtName.getText().toString().trim();
        parkingName = edtParking.getText().toString().trim();
        spaceNum = edtSpaceNum.getText().toString().trim();
        plate = edtPlate.getText().toString().trim();
        area = edtArea.getText().toString().trim();
        address = edtAddress.getText().toString().trim();
        description = tvDescription.getText().toString();

        // Reset so that repeated calls rebuild the list from the current boxes instead of
        // appending to it.
        selectedDays = null;
        for(int day=1;day<=7;day++){
            // The null check skips days with no map entry, since unboxing a missing value would
            // throw NullPointerException.
            if(checkedDays.get(String.valueOf(day)) != null){
                if( checkedDays.get(String.valueOf(day))){
                    Log.d("clx",""+checkedDays.get(String.valueOf(day)) );
                    // Days join in ascending order, so boxes 2, 5 and 7 checked give "2,5,7"; with
                    // none checked it stays null, which fails the weekday check below.
                    selectedDays = selectedDays == null ? String.valueOf(day) :  selectedDays+","+day;
                }
            }
        }

        // Checks run in this order and only the first empty value sets tipId, so the user sees one
        // message at a time.
        if(StringUtils.isEmpty(name)){
            Logger.debug("-------------------星期："+selectedDays);
            tipId = R.string.tips_input_name;
        }else if(StringUtils.isEmpty(parkingName)){
            tipId = R.string.tips_input_parking_name;
        }else if(StringUtils.isEmpty(spaceNum)){
            tipId = R.string.tips_input_space_num;
        }else if(StringUtils.isEmpty(plate)){
            tipId = R.string.tips_input_plate;
        }else if(StringUtils.isEmpty(area)){
            tipId = R.string.tips_input_address;
        }else if(StringUtils.isEmpty(address)){
            tipId = R.string.tips_input_addr;
        }else if(StringUtils.isEmpty(imagePath1) || StringUtils.isEmpty(imagePath2) || StringUtils.isEmpty(imagePath3)){
            tipId = R.string.tips_upload_id_photo;
        }else if(StringUtils.isEmpty(leasePeriod)){
            tipId = R.string.tips_input_lease_period;
        }else if(StringUtils.isEmpty(selectedDays)){
            tipId = R.string.tips_input_lease_period_;
        }else if(StringUtils.isEmpty(description)){
            tipId = R.string.tips_parking_space_description;
        }

        if(tipId > 0){
            ToastUtils.showShort(this, getString(tipId));
            return false;
        }
        return true;
    }

    /**
     * On API 23 or later with a target of 23 or more, it asks only for the permissions in the list
     * from getDeniedPermissions and waits for onRequestPermissionsResult. When that list is empty,
     * or on older setups, it opens the camera at once.
     */
    @Override
    public void requestPermissions(String... permissionNames) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> permissions = getDeniedPermissions(permissionNames);
                if (null != permissions && permissions.size() > 0) {
                    String[] permissionArrays = permissions.toArray(new String[permissions.size()]);
                    // Activity#requestPermissions(String[], int), looked up by reflection
                    Method method = getClass().getMethod("requestPermissions", new Class[]{String[].class, int.class});
                    method.invoke(this, permissionArrays, 0);
                } else {
                    openCamera();
                }
            } else {
                openCamera();
            }
        } catch (Throwable t) {
            // a failed permission request is ignored
        }
    }

    @Override
    protected void initData() {
        ckEdt1.setOnCheckedChangeListener(this);
        ckEdt2.setOnCheckedChangeListener(this);
        ckEdt3.setOnCheckedChangeListener(this);
        ckEdt4.setOnCheckedChangeListener(this);
        ckEdt5.setOnCheckedChangeListener(this);
        ckEdt6.setOnCheckedChangeListener(this);
        ckEdt7.setOnCheckedChangeListener(this);

        img1.setOnClickListener(new ApplySpaceModeOneListener(this));
        img2.setOnClickListener(new ApplySpaceModeTwoListener(this));
        img3.setOnClickListener(new ApplySpaceModeThreeListener(this));
        tvTime.setOnClickListener(new TimePickerClickListener(this));
        tvDescription.setOnClickListener(new ApplySpaceDialogClickListener(this));
        btnSubmit.setOnClickListener(new ApplySpaceSubmitClickListener(this));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whether to continue depends only on a file existing at imagePath, whatever the result
        // code.
        if (requestCode == 1) {
            if(!StringUtils.isEmpty(imagePath) && new File(imagePath).exists()){
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                int width = options.outWidth;
                int height = options.outHeight;
                float maxH = 1920f;
                float maxW = 1080f;
                float be = 1;
                // Landscape shots wider than 1080 scale by width, and everything else scales by
                // height against 1920; a 4000x3000 shot gives 4000/1080 = 3.7, and a 3000x4000
                // shot gives 4000/1920 = 2.08.
                if (width > height && width > maxW) {
                    be = width / maxW;
                } else {
                    be = height / maxH;
                }
                // The cast truncates the factor, so 3.7 becomes 3 and 2.08 becomes 2. An 800x600
                // shot gives 600/1920 = 0.31, which truncates to 0 and is raised to 1. The decoder
                // may round the sample size down to a power of two.
                options.inSampleSize = (int) be<=0 ? 1 : (int) be;

                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

                if(imageIndex ==1){
                    img1.setImageBitmap(bitmap);
                }else if(imageIndex ==2){
                    img2.setImageBitmap(bitmap);
                }else if(imageIndex ==3){
                    img3.setImageBitmap(bitmap);
                }

                uploadImage();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores false on uncheck instead of removing the key, and checkInput treats false the
        // same as having no entry.
        switch (buttonView.getId()){
            case R.id.ck_edt_apply_space_1:
                if(isChecked){
                    checkedDays.put("1", true);
                }else{
                    checkedDays.put("1", false);
                }
                break;

            case R.id.ck_edt_apply_space_2:
                if(isChecked){
                    checkedDays.put("2", true);
                }else{
                    checkedDays.put("2", false);
                }
                break;

            case R.id.ck_edt_apply_space_3:
                if(isChecked){
                    checkedDays.put("3", true);
                }else{
                    checkedDays.put("3", false);
                }
                break;

            case R.id.ck_edt_apply_space_4:
                if(isChecked){
                    checkedDays.put("4", true);
                }else{
                    checkedDays.put("4", false);
                }
                break;

            case R.id.ck_edt_apply_space_5:
                if(isChecked){
                    checkedDays.put("5", true);
                }else{
                    checkedDays.put("5", false);
                }
                break;

            case R.id.ck_edt_apply_space_6:
                if(isChecked){
                    checkedDays.put("6", true);
                }else{
                    checkedDays.put("6", false);
                }
                break;

            case R.id.ck_edt_apply_space_7:
                if(isChecked){
                    checkedDays.put("7", true);
                }else{
                    checkedDays.put("7", false);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // Code 0 is the one sent by requestPermissions. The camera opens only if allGranted
        // accepts the results; otherwise a toast is shown.
        if (requestCode == 0) {
            if (!allGranted(paramArrayOfInt)) {
                ToastUtils.showShort(SLParkingApplication.getAppContext(), getString(R.string.tips_missing_necessary_permissions));
            } else {
                openCamera();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.owner_apply);

        userInfo = UserStore.loadUser(this);

        // This inflated copy is separate from the content view that the returned layout id
        // produces.
        inflatedView = View.inflate(this, R.layout.activity_apply_space, null);

        return R.layout.activity_apply_space;
    }

}
