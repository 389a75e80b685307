/*
 * Immutable record of a plate, time and type, set only through the constructor.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

public class ApplyRecordBean {
    private String plate;
    private String type;
    private String time;

    /**
     * Argument order is plate, time, type, which differs from the field order.
     */
    public ApplyRecordBean(String plate,String time,String type) {
        this.plate = plate;
        this.time = time;
        this.type = type;
    }

    public String getPlate() {
        return plate;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
