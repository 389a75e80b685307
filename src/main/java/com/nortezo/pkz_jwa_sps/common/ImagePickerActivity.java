/*
 * Lets a user take or pick a photo, optionally crop it, then compress and upload it as a multipart
 * form. showImageSourceDialog offers the sources. openCameraOrGallery stores photoPath and
 * launches the camera or gallery with request code 1 or 2. onActivityResult then either uploads
 * directly or calls startCrop, whose code 3 result is read from outputUri, saved as a PNG and
 * uploaded. photoPath and outputUri carry state between these steps, so the launching call must
 * run before its result arrives, and subclasses get the server reply in onImageUploaded.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.uiutil.BitmapUtils;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.view.dialog.ActionSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public abstract class ImagePickerActivity extends BaseActivity {
    private String photoPath;
    private Uri outputUri;
    /**
     * Chooses how code 1 and 2 results are read: true uses the returned URI or photoPath, while
     * false asks the media store for a file path.
     */
    boolean useDirectUri = true;

    /**
     * Writes the bitmap to image/crop.png on external storage and returns its absolute path,
     * overwriting any earlier crop. It returns null if any step throws. The quality value 70 has
     * no effect, because PNG is lossless.
     */
    private String saveBitmap(Bitmap bm) {
        String strFilePath = null;
        try {
            File dirFirstFolder = new File(Environment.getExternalStorageDirectory() + "/image");
            if (!dirFirstFolder.exists()) {
                // mkdir creates only the last folder and its result is not checked, so a failure
                // surfaces when the stream opens.
                dirFirstFolder.mkdir();
            }
            File f = new File(dirFirstFolder, "crop.png");

            FileOutputStream out = new FileOutputStream(f);
            try {
                if (bm.compress(Bitmap.CompressFormat.PNG, 70, out)) {
                    out.flush();
                }
            } finally {
                out.close();
            }
            strFilePath = f.getAbsolutePath();
            Logger.error(strFilePath + ", " + Environment.getExternalStorageDirectory() + "/image/crop.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strFilePath;
    }

    private void handlePickedImage(Intent data, boolean needCrop) {
        Logger.error(photoPath);
        Uri imageUri;
        // A gallery pick returns its URI in the Intent. When there is no data the URI is rebuilt
        // from photoPath. On Android N and later this uses a FileProvider content URI, because
        // file URIs cannot be passed to other apps there.
        if (data != null && data.getData() != null)
            imageUri = data.getData();
        else
            imageUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                    FileProvider.getUriForFile(this, "com.nortezo.pkz_jwa_sps.fileprovider", new File(photoPath)) :
                    Uri.fromFile(new File(photoPath));
        if (needCrop) {
            startCrop(imageUri, 300, this);
        } else {
            uploadImage(photoPath);
        }
    }

    private String createImageFileName() {
        // IMG is a quoted literal, so names follow IMG_yyyyMMdd_HHmmss.jpg. Two calls within the
        // same second yield the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = dateFormat.format(date);
        return filename + ".jpg";
    }

    public void startCrop(Uri uri, int size, Activity activity) {
        // Asks whichever app handles the crop action for a square crop of size by size pixels,
        // written as JPEG to outputUri. The result returns as request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later the crop app needs these grants to read the content URI and write its
            // output.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // Stored in a field because onActivityResult reads the cropped image back from it when
        // code 3 returns.
        outputUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }

    protected void showImageSourceDialog(final boolean isAvatar) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder();
        dialog.setTitle("选项");
        // Back and outside touches dismiss the sheet without launching anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.addSheetItem("拍照", ActionSheetDialog.ButtonColor.Black,
                new PermissionGrantCallback(this, isAvatar));
        dialog.addSheetItem("选取本地", ActionSheetDialog.ButtonColor.Black,
                new PermissionDenyCallback(this, isAvatar));
        dialog.show();
    }

    // isAvatar selects request code 2, whose result is cropped before upload
    public void openCameraOrGallery(boolean thisIsCameraNotAlbum, boolean isAvatar) {
        File imgPathDir = new File(Environment.getExternalStorageDirectory() + "/wdparking/img");

        if (!imgPathDir.exists()) {
            imgPathDir.mkdirs();
        }
        // Set on both branches, including a gallery pick. handlePickedImage falls back to this
        // path when the result has no URI.
        photoPath = new File(imgPathDir, createImageFileName()).getAbsolutePath();
        int requestCode = isAvatar ? 2 : 1;
        Intent intent;
        if (thisIsCameraNotAlbum) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                            FileProvider.getUriForFile(this, "com.nortezo.pkz_jwa_sps.fileprovider", new File(photoPath)) :
                            Uri.fromFile(new File(photoPath)));
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Runs on the main thread with the server's reply after a successful upload. It is empty here,
     * so subclasses override it only when they need the reply.
     */
    public void onImageUploaded(String filename) {
    }

    /**
     * 上传图片优化，先压缩后上传
     */

    protected void uploadImage(String path) {
        File tempDir = new File(Environment.getExternalStorageDirectory() + "/wdparking_temp");

        if (!tempDir.exists()) {
            // Ensures the temp folder exists before BitmapUtils.compressImage runs.
            tempDir.mkdirs();
        }
        String newPath = BitmapUtils.compressImage(path);
        File tempFile = new File(newPath);
        // If the compressed file is missing, nothing is uploaded and no callback fires.
        if (tempFile.exists()) {
            Log.e("--ImageSel", "压缩上传");
            RequestBody imageFile = RequestBody.create(MediaType.parse("image/png"), tempFile);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The form sends a fixed pathName field beside the file part. Only the list of parts,
            // not the built body, is passed to ApiClient.
            builder.addFormDataPart("pathName", "avatar");
            builder.addFormDataPart("file", tempFile.getName(), imageFile);

            List<MultipartBody.Part> parts = builder.build().parts();
            // Runs the request on the io scheduler and delivers the result on the main thread to
            // UploadCallback, which forwards success to onImageUploaded.
            ApiClient.getInstance().uploadImage(parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadCallback(this, this));
        }
    }


    /**
     * 用于修改头像的上传
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 uploads without cropping, code 2 crops first, and code 3 is the crop result.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (useDirectUri)
                        handlePickedImage(data, false);
                    else {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // Maps the returned content URI to a file path through the DATA column.
                        // This needs a result Intent carrying a URI.
                        Cursor actualimagecursor = managedQuery(data.getData(), proj, null, null, null);
                        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualimagecursor.moveToFirst();
                        String img_path = actualimagecursor.getString(actual_image_column_index);
                        uploadImage(img_path);
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    if (useDirectUri)
                        handlePickedImage(data, true);
                    else {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = managedQuery(data.getData(), proj, null, null, null);
                        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualimagecursor.moveToFirst();
                        // The path read here is dropped, and cropping starts from the returned URI
                        // instead.
                        actualimagecursor.getString(actual_image_column_index);
                        this.startCrop(data.getData(), 300, this);
                    }
                }
                break;
            case 3:
                if (resultCode != RESULT_OK)
                    break;
                // try-with-resources closes the stream. The decoded crop is saved again as
                // crop.png, and that path is uploaded.
                try (InputStream in = getContentResolver().openInputStream(outputUri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    uploadImage(saveBitmap(bitmap));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
