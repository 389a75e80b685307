/*
 * Serializable, read-only summary for one car number: a result code, description, counts and
 * totals, plus a list of IllegalDetails entries.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;
import java.util.List;

public class IllegalBean implements Serializable{
    private String carNo;
    /**
     * getData returns this list itself, so changes made through it change the bean; it is null
     * unless filled.
     */
    private List<IllegalDetails> data;
    private String description;
    private String fineTotal;
    private String integralTotal;
    private String res;
    private String vioNum;

    public String getCarNo() {
        return carNo;
    }

    public List<IllegalDetails> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getFineTotal() {
        return fineTotal;
    }

    public String getIntegralTotal() {
        return integralTotal;
    }

    public String getRes() {
        return res;
    }

    public String getVioNum() {
        return vioNum;
    }
}
