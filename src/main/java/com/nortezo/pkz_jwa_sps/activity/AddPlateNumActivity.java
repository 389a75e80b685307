/*
 * Lets a user enter a plate number on a vehicle keyboard, add a photo of the driving licence, and
 * submit both for audit. initView sets up the keyboard and its listeners and asks OCR for an
 * access token. A scan click opens the capture popup only while tokenValid is true.
 * onActivityResult shows the captured image at imagePath and uploads a compressed copy.
 * submitPlateNum checks the plate number and the licence photo path before sending the audit
 * request. This class only reads tokenValid, plateNumber, imagePath and licensePhotoPath; none of
 * its own methods assign them.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.baidu.ocr.sdk.OCR;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.UploadPlateNumRequest;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.BitmapUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.popup.PlatePopup;
import com.parkingwang.vehiclekeyboard.view.InputView;

import com.parkingwang.vehiclekeyboard.core.KeyboardType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 添加车牌号码 activity
 */

public class AddPlateNumActivity extends BaseActivity {

    InputView inputView;
    CheckBox ckType;
    TextView imgScan;
    ImageView ivDirver;
    LinearLayout lyDriveNo;

    EditText tvPlateNo;
    EditText tvType;
    EditText tvOwner;
    EditText tvAddress;
    EditText tvUse;
    EditText tvModel;
    EditText tvVin;
    EditText tvEngineNo;
    EditText tvRegDate;
    EditText tvIssueDate;
    LinearLayout lyDrive;
    Button btnUpload;

    com.parkingwang.vehiclekeyboard.PopupKeyboard keyboardHelper;
    private UserInfo userInfo;


    AlertDialog.Builder dialogBuilder;
    String plateNumber;





    /**
     * Stays false until something outside this class's own methods sets it; until then
     * checkTokenValid blocks scanning with a toast.
     */
    boolean tokenValid=false;
    String licensePhotoPath;

    private View rootView;









    /**
     * Posts the alert to the UI thread, so it can be called from any thread.
     */
    void showMessage(final String title, final String msg) {
        runOnUiThread(new AddPlateAlertRunnable(this, title, msg));
    }

    private boolean checkTokenValid() {
        if (!tokenValid) {
            Toast.makeText(getApplicationContext(), R.string.tips_err_token, Toast.LENGTH_LONG).show();
        }
        return tokenValid;
    }


    String imagePath;

    /**
     * The quoted 'IMG' is a literal, so names are IMG_ plus yyyyMMdd_HHmmss in the default locale
     * and time zone, plus .jpg; two calls in the same second give the same name.
     */
    final String createImageFileName() {
        Date date=new Date(System.currentTimeMillis());
        String timeStamp = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(date);
        String imageFileName = timeStamp + ".jpg";

        return imageFileName;
    }

    private void initOcr() {
        // The token request runs asynchronously, and its outcome goes to PlateLicenceListener.
        OCR.getInstance(this).initAccessToken(new PlateLicenceListener(this), getApplicationContext());
    }

    private void showScanPopup(){
        PlatePopup popup = new PlatePopup(this);
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The listener is set after the popup is shown, so a choice made before that point has no
        // listener yet.
        popup.setListener(new PlateImageCaptureListener(this));
    }

    private void submitPlateNum(){

        // Checks run in order (empty plate, plate format, missing licence photo), and each failure
        // shows a toast and returns before any request is built.
        if (StringUtils.isEmpty(plateNumber)){
            ToastUtils.showShort(this,getString(R.string.tips_input_license_plate));
            return;
        }

        boolean isOk=StringUtils.isPlateNumber(plateNumber);
        if (!isOk){
            ToastUtils.showShort(this,getString(R.string.tips_plate_err_plate));
            return;
        }


        if (StringUtils.isEmpty(licensePhotoPath)){
            ToastUtils.showShort(this,getString(R.string.tips_put_driving_license));
            return;
        }

        UploadPlateNumRequest request = new UploadPlateNumRequest();
        request.setCarNumber(plateNumber);
        request.setCarNumberPhoto(licensePhotoPath);
        // Car type and result are fixed strings, while the photo field carries the server path in
        // licensePhotoPath, not a local file.
        request.setCarType("auto");
        request.setResult("running");
        request.setUserId(userInfo.getId());

        ApiClient.getInstance().uploadPlateAudit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlateAddCallback(this,this));
    }

    private void uploadLicense(){

        //按要求压缩图片
        String compressPath= BitmapUtils.compressImage(imagePath);

        File file=new File(compressPath);

        // The part is declared image/png whatever format the compressed file is in.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);

        //file转换成part      name=file
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The form holds a text field pathName=drivingLicense and the file under the name "file".
        // Only the built parts are passed on, so ApiClient gets the individual parts rather than
        // the whole body.
        builder.addFormDataPart("pathName", "drivingLicense");
        builder.addFormDataPart("file",file.getName(),requestFile);
        List<MultipartBody.Part> plist = builder.build().parts();

        ApiClient.getInstance().uploadImage(plist)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlateNumCallback(this,this));

    }




    @Override
    protected void initView() {

         dialogBuilder = new AlertDialog.Builder(this);


        Drawable top = getResources().getDrawable(R.drawable.selector_platenum_types);
        //必须设置图片大小，否则不显示
        top.setBounds(0, 0, 48, 48);
        // setCompoundDrawables uses the bounds as set, in pixels, so the icon is 48x48 px on every
        // screen density.
        ckType.setCompoundDrawables(top, null, null, null);


        keyboardHelper = new com.parkingwang.vehiclekeyboard.PopupKeyboard(this);
        keyboardHelper.attach(inputView, this);
        // 切换键盘类型
        keyboardHelper.getKeyboardView()
                .setKeyboardType(KeyboardType.CIVIL_WJ);

        com.parkingwang.vehiclekeyboard.KeyboardInputController provider = keyboardHelper.getController();
        // Debug output is enabled on the keyboard controller.
        provider.setDebugEnabled(true);
        provider.bindLockTypeProxy(new AddPlateCheckListener(this,ckType));

        provider.addOnKeyboardChangedListener(new AddPlateKeyboardAdapter(this));

        provider.addOnInputChangedListener(new AddPlateKeyboardListener(this));




        initOcr();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.add_plate);

        userInfo= UserStore.loadUser(this);
        rootView = View.inflate(this, R.layout.activity_add_plate_num, null);
        return R.layout.activity_add_plate_num;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is treated as the photo capture. resultCode is ignored, so success is
        // judged only by a non-empty imagePath whose file exists.
        if (requestCode== 1){
            boolean isFinished=!StringUtils.isEmpty(imagePath)&&new File(imagePath).exists();

            if(StringUtils.isEmpty(imagePath)||!isFinished){
                return;
            }

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first decode reads only the dimensions; it returns no bitmap.
            opts.inJustDecodeBounds = true;
            Bitmap bm = BitmapFactory.decodeFile(imagePath, opts);

            //图片宽高
            int width = opts.outWidth;
            int height = opts.outHeight;

            // For example, 4000x3000 is wider than 1080, so scale is 3.70 and inSampleSize 3. A
            // portrait 3000x4000 gives 4000/1920=2.08, so 2. An 800x600 image fails the width
            // test, so it gives 600/1920=0.31, which becomes 0 and then falls back to 1.
            float scale;
            if (width > height && width > 1080f) {
                scale = width / 1080f;
            } else {
                scale = height / 1920f;
            }

            opts.inSampleSize = (int) scale > 0 ? (int) scale : 1;
            opts.inJustDecodeBounds = false;
            // The decoder rounds a non-power-of-two sample size down to a power of two, so 3
            // decodes at 1/2.
            bm = BitmapFactory.decodeFile(imagePath, opts);

            // Swaps the empty placeholder for the captured photo before the upload starts.
            lyDriveNo.setVisibility(View.GONE);
            ivDirver.setVisibility(View.VISIBLE);
            ivDirver.setImageBitmap(bm);

            //上传行驶证
            uploadLicense();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OCR instance whose token initOcr requested.
        OCR.getInstance(this).release();
    }

    /**
     * Public so the view binding can route clicks here. Scanning needs a valid OCR token; the
     * upload button goes straight to validation.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_scan:
                boolean isTokenOk = checkTokenValid();
                if (!isTokenOk) {
                    return;
                }
                showScanPopup();
                break;
            case R.id.btn_upload:
                //上传按钮
                submitPlateNum();
                break;
        }
    }




}
