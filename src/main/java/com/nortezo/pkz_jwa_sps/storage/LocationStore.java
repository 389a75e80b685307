/*
 * Persists a single Location in the private preferences file file_location. saveLocation
 * Java-serializes the object, Base64-encodes the bytes and stores the text under the key token;
 * loadLocation reverses those steps. Each save overwrites the previous one, so only the latest
 * location is kept.
 */
package com.nortezo.pkz_jwa_sps.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.nortezo.pkz_jwa_sps.ResponseBean.Location;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class LocationStore {
    // 存储经纬度
    public static void saveLocation(Context context, Location location){
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_location",Context.MODE_PRIVATE);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(byteArrayOutputStream);
            outputStream.writeObject(location);
            // Encodes without trailing '=' padding; without NO_WRAP the encoder also inserts line
            // breaks, which the decoder in loadLocation skips.
            String person64 = new String(Base64.encode(byteArrayOutputStream.toByteArray(),Base64.NO_PADDING));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("token",person64);
            Logger.error("saveShareToken: 保存成功");
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Location loadLocation(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_location",Context.MODE_PRIVATE);
        // When nothing was saved, getString returns the empty-string default and the method
        // returns null.
        String person64 = sharedPreferences.getString("token","");
        if (person64 == "")
            return null;
        byte[] base64Bytes = Base64.decode(person64.getBytes(),Base64.NO_PADDING);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
        // Stays null if the stream header is corrupt, the class cannot be found or reading fails,
        // so callers receive null for these decode failures.
        Location location = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            try {
                location = (Location) objectInputStream.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return location;
    }
}
