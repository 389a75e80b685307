/*
 * Turns image files and views into bitmaps and stores a reduced copy of an image file under a
 * fixed folder on external storage. compressImage runs the chain: decodeSampledBitmap reads the
 * bounds, then decodes with a sample size aimed at about 480x800 and passes the bitmap to
 * compressBitmap, which re-encodes it as JPEG within 100 KB and decodes it back; saveBitmapFile
 * then writes it at full JPEG quality and returns the path. captureView works on its own.
 */
package com.nortezo.pkz_jwa_sps.uiutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    // Lowers the JPEG quality step by step until the image is at most 100 KB
    private static Bitmap compressBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100 ;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Sizes are whole kilobytes by integer division, so 102,399 bytes counts as 99 and ends
        // the loop; each pass encodes at the current quality and then lowers it by 10.
        while ((baos.toByteArray().length / 1024) > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }

    /**
     * UNSPECIFIED lets the view take the size it wants, the layout call gives it that measured
     * size for the drawing cache, and the bitmap returned is the view's own drawing cache.
     */
    public static Bitmap captureView(View v) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(spec, spec);
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();
        v.layout(0, 0, width, height);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    public static String compressImage(String filePath) {
        // With no slash in the path, lastIndexOf returns -1, so the whole string becomes the file
        // name.
        return saveBitmapFile(filePath.substring(filePath.lastIndexOf("/") + 1), decodeSampledBitmap(filePath));
    }

    private static String saveBitmapFile(String fileName, Bitmap bitmap) {
        // On IOException the trace is printed and the path is still returned.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/laopai/";
        String path = dir + fileName;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File file = new File(path);
        try {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    // Decodes the file scaled down to about 480x800
    private static Bitmap decodeSampledBitmap(String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        options.inSampleSize = 1;
        // Only the longer side counts and the ratio is truncated: 2000x1000 gives 4, 1000x1600
        // gives 2, and a square image keeps 1.
        if (w > h && w > 480.0f) {
            options.inSampleSize = (int) (((float) w) / 480.0f);
        } else if (w < h && h > 800.0f) {
            options.inSampleSize = (int) (((float) options.outHeight) / 800.0f);
        }
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        return compressBitmap(BitmapFactory.decodeFile(pathName, options));
    }
}
