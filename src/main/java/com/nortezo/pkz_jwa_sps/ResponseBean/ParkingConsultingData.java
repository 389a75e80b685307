/*
 * Mutable holder for one content item: an id, body content, a cover photo value and a title. Each
 * is a String that its getter and setter pass through unchanged.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

/**
 * Does not implement Serializable, unlike Parking or MonthCard.
 */
public class ParkingConsultingData {

    private String adId;
    private String content;
    private String coverPhoto;
    private String title;

    public String getAdId() {
        return adId;
    }

    public String getContent() {
        return content;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
