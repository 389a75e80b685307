/*
 * Mutable holder for one app entry's creation time, enabled flag, instance id, title and URL, each
 * a plain String with a getter and setter and no checks.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

public class APPUse {
    private String crtTime;
    private String enabledFlag;
    private String instId;
    private String title;
    /**
     * Stored as given; nothing here parses or validates it, so null or malformed values pass
     * straight through to callers.
     */
    private String url;

    public String getCrtTime() {
        return crtTime;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public String getInstId() {
        return instId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
