/*
 * Reads files from a Context's Android asset store and decodes each one either as a Bitmap or as a
 * JSON object. Both methods print any failure and return null rather than throwing. Both close the
 * stream in a finally block, where a failed close is printed without changing the result.
 */
package com.zalvania.map.map3d.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetLoader {
    public static Bitmap loadBitmap(Context context, String path) {
        InputStream is = null;

        try {
            AssetManager assetMgr = context.getAssets();
            is = assetMgr.open(path);
            // This is also null when BitmapFactory cannot decode the bytes.
            return BitmapFactory.decodeStream(is);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if(is != null) {
                try {
                    is.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static JSONObject loadJson(Context context, String path) {
        InputStream is = null;

        try {
            AssetManager assetMgr = context.getAssets();
            is = assetMgr.open(path);
            // The buffer is sized from available(), then decoded as UTF-8 text and parsed as a
            // single JSON object.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);

            return new JSONObject(new String(buffer, "UTF-8"));
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if(is != null) {
                try {
                    is.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return null;
    }
}
