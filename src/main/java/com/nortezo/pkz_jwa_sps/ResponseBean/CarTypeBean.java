/*
 * Immutable serializable wrapper around one car type String set in the constructor.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class CarTypeBean implements Serializable{
    private String carType;

    public CarTypeBean(String carType) {
        this.carType = carType;
    }

    public String getCarType() {
        return carType;
    }
}
