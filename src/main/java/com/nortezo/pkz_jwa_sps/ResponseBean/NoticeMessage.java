/*
 * Gives read access to one notice with six string fields: content, title, message type, id, create
 * time and update time.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

public class NoticeMessage {

    /**
     * No constructor or setter here assigns these fields, so within this class's methods they stay
     * null.
     */
    private String content;
    private String crtTime;
    private String id;
    private String msgType;
    private String title;
    private String updTime;

    public String getContent() {
        return content;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getId() {
        return id;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdTime() {
        return updTime;
    }
}
