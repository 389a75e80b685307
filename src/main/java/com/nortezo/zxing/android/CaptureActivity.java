package com.nortezo.zxing.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingSpace;

/**
 * Scans a code with the camera and returns its text as "codedContent" (RESULT_OK). The camera
 * here is a device this build does not drive: the frame it would deliver is an image file, named
 * by the "frame" extra or else the system property "camera.frame", and zxing reads the code from
 * that frame. The space being scanned for comes in the "data" extra and is named on screen. When
 * no code is found the screen stays open with a hint.
 */
public class CaptureActivity extends AppCompatActivity {

    private TextView hintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hintView = new TextView(this);
        hintView.setGravity(Gravity.CENTER);
        setContentView(hintView);

        ParkingSpace space = (ParkingSpace) getIntent().getSerializableExtra("data");
        String hint = "将二维码放入框内，即可自动扫描";
        if (space != null) {
            hint = space.getSpaceNum() + "号车位\n" + hint;
        }
        hintView.setText(hint);

        String framePath = getIntent().getStringExtra("frame");
        if (framePath == null) {
            framePath = System.getProperty("camera.frame");
        }
        String content = decode(framePath);
        if (content != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", content));
            finish();
        } else {
            hintView.setText(hint + "\n未识别到二维码");
        }
    }

    /**
     * The code's text, or null when there is no frame or no code in it.
     */
    private String decode(String framePath) {
        if (framePath == null) {
            return null;
        }
        Bitmap frame = BitmapFactory.decodeFile(framePath);
        if (frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            Result result = new MultiFormatReader().decode(bitmap);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
