/*
 * Keeps the login token in the private preferences file file_token. saveToken Java-serializes an
 * AutoToken, Base64-encodes it and stores it under the key token; loadToken reverses this, and
 * clearToken wipes the file. AuthInterceptor calls loadToken on every request, so a save or clear
 * here changes the Authorization header of the next call.
 */
package com.nortezo.pkz_jwa_sps.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class TokenStore {

    public static void clearToken(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("file_token",Context.MODE_PRIVATE).edit();
        // clear() removes every key in file_token, not only token, and commit applies this
        // synchronously.
        editor.clear();
        editor.commit();
    }
    public static void saveToken(Context context, AutoToken autoToken){
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_token",Context.MODE_PRIVATE);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(byteArrayOutputStream);
            outputStream.writeObject(autoToken);
            // Encoded without padding, and line-wrapped since NO_WRAP is absent; loadToken decodes
            // with the same flag.
            String person64 = new String(Base64.encode(byteArrayOutputStream.toByteArray(),Base64.NO_PADDING));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("token",person64);
            Logger.error("saveShareToken: 保存成功");
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static AutoToken loadToken(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_token",Context.MODE_PRIVATE);
        String person64 = sharedPreferences.getString("token","");
        // An empty value means the token was never saved or was cleared. The null returned then
        // makes AuthInterceptor send its Basic header.
        if (person64 == "")
            return null;
        byte[] base64Bytes = Base64.decode(person64.getBytes(),Base64.NO_PADDING);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
        // Remains null on a corrupt stream, an unknown class or a read error, which the
        // interceptor also treats as having no token.
        AutoToken autoToken = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            try {
                autoToken = (AutoToken) objectInputStream.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return autoToken;
    }
}
