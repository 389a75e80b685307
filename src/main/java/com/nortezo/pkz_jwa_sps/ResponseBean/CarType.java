/*
 * Immutable serializable pair of a car name and code, both set once in the constructor.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class CarType implements Serializable{
    private String carName;
    private String code;

    /**
     * Null arguments are stored as given.
     */
    public CarType(String carName, String code) {
        this.carName = carName;
        this.code= code;
    }

    public String getCarName() {
        return carName;
    }

    public String getCode() {
        return code;
    }
}
