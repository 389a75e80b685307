package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

/**
 * One area (floor or zone) of a car park. attr3 carries the area's map point as "x,y" text.
 */
public class Area implements Serializable {
    private String areaName;
    private String attr3;

    public String getAreaName() {
        return areaName;
    }

    public String getAttr3() {
        return attr3;
    }
}
