/*
 * Stand-in for com.zaaach.citypicker.model.HotCity of zaaach CityPicker 2.x, which no registry
 * here serves. It is a stand-in, not the library.
 */
package com.zaaach.citypicker.model;

/**
 * A city of the "hot cities" section.
 */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
