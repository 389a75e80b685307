/*
 * Mutable bean for uploading a licence plate. It holds the plate text, a plate photo string, a
 * type, a result and the user id. Each string is null until set and is returned unchanged.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

public class UploadPlateNumRequest  implements Serializable {
  /*carNumber	车牌号码
    carNumberPhoto	车牌照片
    carType	    车牌颜色
    result	    结果
    userId	    用户ID*/

    private String carNumber, carNumberPhoto, carType,result, userId;

    public String getCarNumber() {
        return carNumber;
    }

    /**
     * The photo is held as an opaque string, and this class does no encoding or file access.
     */
    public String getCarNumberPhoto() {
        return carNumberPhoto;
    }

    public String getCarType() {
        return carType;
    }

    public String getResult() {
        return result;
    }

    public String getUserId() {
        return userId;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarNumberPhoto(String carNumberPhoto) {
        this.carNumberPhoto = carNumberPhoto;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * The result is a plain string, so success or failure values are whatever the caller supplies.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
