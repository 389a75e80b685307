package com.nortezo.pkz_jwa_sps.requestBean;

/**
 * Looks up one parking space by its number.
 */
public class SpaceNumRequest {
    private String spaceNum;

    public void setSpaceNum(String spaceNum) {
        this.spaceNum = spaceNum;
    }
}
