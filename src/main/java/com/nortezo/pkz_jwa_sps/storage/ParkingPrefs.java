/*
 * Reads and writes a set of string settings (area id, id, plate id, ip, point, record, space type)
 * in one private preferences file named by prefsName. The application instance serves as the
 * Context, so callers pass none. Every getter returns the empty string for a key never set, and
 * every setter commits synchronously.
 */
package com.nortezo.pkz_jwa_sps.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortezo.pkz_jwa_sps.SLParkingApplication;

public class ParkingPrefs {
    /**
     * Public and mutable; changing it sends all later reads and writes to a different preferences
     * file.
     */
    public static String prefsName="slwl";


    public static String getAreaId(){
        // Shares the key aeraId with setAreaId; any other code reading this value must use that
        // exact key.
        return preferences().getString("aeraId","");
    }

    public static void setAreaId(String spaceId){
        edit2().putString("aeraId",spaceId).commit();
    }

    public static String getId(){
        return preferences().getString("id","");
    }

    public static void setId(String spaceType){
        edit2().putString("id",spaceType).commit();
    }


    public static String getPlateId(){
        return preferences().getString("plateId","");
    }

    public static String getIp(){
        return preferences().getString("ip","");
    }

    public static void setIp(String point){
        edit2().putString("ip",point).commit();
    }

    public static String getPoint(){
        return preferences().getString("point","");
    }

    public static void setPlateId(String plateId){
        edit2().putString("plateId",plateId).commit();
    }

    public static String getRecord(){
        return preferences().getString("record","");
    }

    public static void setPoint(String mac){
        edit2().putString("point",mac).commit();
    }

    public static String getSpaceType(){
        return preferences().getString("spaceType","");
    }

    public static void setRecord(String record){
        edit2().putString("record",record).commit();
    }
    /**
     * A new editor is opened on each call, so each setter writes and commits only its own key.
     */
    private static SharedPreferences.Editor edit2() {
        return SLParkingApplication.getInstance()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit();
    }

    public static void setSpaceType(String type){
        edit2().putString("spaceType",type).commit();

    }

    private static SharedPreferences preferences() {
        return SLParkingApplication.getInstance()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

}
