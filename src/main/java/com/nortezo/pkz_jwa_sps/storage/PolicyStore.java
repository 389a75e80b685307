/*
 * Saves and reads whether the user agreed to the privacy policy, as the boolean agree in the
 * private preferences file bool_policy.
 */
package com.nortezo.pkz_jwa_sps.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户隐私政策存储
 */

public class PolicyStore {
    public static void saveAgreement(Context context, boolean agree){
        SharedPreferences sharedPreferences = context.getSharedPreferences("bool_policy",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //将agree的值存在key为agree的变量中
        editor.putBoolean("agree",agree);
        //提交key-value对
        editor.commit();
    }

    public static boolean loadAgreement(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("bool_policy",Context.MODE_PRIVATE);
        // Returns false until a value has been stored, so a fresh install counts as not agreed.
        return sharedPreferences.getBoolean("agree",false);
    }
}
