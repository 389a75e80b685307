/*
 * Stores the current UserInfo in the private preferences file file_user, as the Base64 text of its
 * Java serialization under the key user, and reads it back. loadUser returns null when nothing is
 * stored or decoding fails. Each save overwrites the previous user.
 */
package com.nortezo.pkz_jwa_sps.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 用户信息存储
 */

public class UserStore {
    // 保存用户信息
    public static void saveUser(Context context, UserInfo userInfo){
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_user",Context.MODE_PRIVATE);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(byteArrayOutputStream);
            outputStream.writeObject(userInfo);
            // Uses no padding, with line breaks added because NO_WRAP is absent; loadUser decodes
            // with the same flag.
            String person64 = new String(Base64.encode(byteArrayOutputStream.toByteArray(),Base64.NO_PADDING));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("user",person64);
            Log.e("SHARE","saveShareUser: 保存成功");
            // commit writes synchronously, so the caller waits until the preferences file is
            // updated.
            editor.commit();
        } catch (IOException e) {
            // On a serialization error nothing is written and any earlier user stays stored.
            e.printStackTrace();
        }
    }

    public static UserInfo loadUser(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_user",Context.MODE_PRIVATE);
        String person64 = sharedPreferences.getString("user","");
        // When the key is missing, getString returns the empty-string default and this returns
        // null.
        if (person64 == "")
            return null;
        byte[] base64Bytes = Base64.decode(person64.getBytes(),Base64.NO_PADDING);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
        // Stays null if the stream is corrupt, the class is not found or reading fails, so callers
        // must handle null.
        UserInfo userInfo = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            try {
                userInfo = (UserInfo) objectInputStream.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return userInfo;
    }
}
