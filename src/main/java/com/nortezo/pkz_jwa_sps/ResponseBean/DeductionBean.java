/*
 * Serializable, read-only holder of one license record: number, id, status, real name, score, type
 * and a start and end date.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class DeductionBean implements Serializable{
    private String enddate;
    private String licenseid;
    private String licensenumber;
    private String licensestatus;
    private String realname;
    /**
     * score is a String, so comparing or adding scores needs parsing first; no setter exists, so
     * values come only from direct field writes.
     */
    private String score;
    private String startdate;
    private String type;

    public String getEnddate() {
        return enddate;
    }

    public String getLicenseid() {
        return licenseid;
    }

    public String getLicensenumber() {
        return licensenumber;
    }

    public String getLicensestatus() {
        return licensestatus;
    }

    public String getRealname() {
        return realname;
    }

    public String getScore() {
        return score;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getType() {
        return type;
    }
}
