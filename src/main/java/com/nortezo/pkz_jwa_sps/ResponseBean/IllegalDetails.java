/*
 * Serializable, read-only record of one entry in IllegalBean's list: time, place, city, action,
 * code, fine, score, handling and monitoring numbers, and flags, all as Strings.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class IllegalDetails implements Serializable{
    private String colOrgan;
    private String decisionNum;
    private String handleNum;
    private String handleSign;
    private String monitorNum;
    private String onlineHandle;
    private String vioAction;
    private String vioAddress;
    private String vioCityName;
    private String vioCityNo;
    private String vioCode;
    /**
     * vioFine and vioScore are text, not numbers, so totals such as IllegalBean's fineTotal are
     * not recomputed from them here and need parsing to check.
     */
    private String vioFine;
    private String vioScore;
    /**
     * vioTime is unparsed text; any date logic must parse it first.
     */
    private String vioTime;

    public String getColOrgan() {
        return colOrgan;
    }

    public String getDecisionNum() {
        return decisionNum;
    }

    public String getHandleNum() {
        return handleNum;
    }

    public String getHandleSign() {
        return handleSign;
    }

    public String getMonitorNum() {
        return monitorNum;
    }

    public String getOnlineHandle() {
        return onlineHandle;
    }

    public String getVioAction() {
        return vioAction;
    }

    public String getVioAddress() {
        return vioAddress;
    }

    public String getVioCityName() {
        return vioCityName;
    }

    public String getVioCityNo() {
        return vioCityNo;
    }

    public String getVioCode() {
        return vioCode;
    }

    public String getVioFine() {
        return vioFine;
    }

    public String getVioScore() {
        return vioScore;
    }

    public String getVioTime() {
        return vioTime;
    }
}
