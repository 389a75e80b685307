/*
 * Mutable holder for five string ids and an enabled flag, which can only be filled through
 * setters. Unlike most of its sibling beans, it does not implement Serializable.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

public class SpaceRequest {
    private String enabledFlag,parkingId,spaceId,userId,userSpaceId;

    /**
     * The enabled flag is a String, so values such as "0" or "1" are stored verbatim.
     */
    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSpaceId(String userSpaceId) {
        this.userSpaceId = userSpaceId;
    }
}
