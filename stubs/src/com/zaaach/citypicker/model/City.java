/*
 * Stand-in for com.zaaach.citypicker.model.City of zaaach CityPicker 2.x, which no registry here
 * serves. It is a stand-in, not the library.
 */
package com.zaaach.citypicker.model;

/**
 * A city: name, province, pinyin (or section label) and city code.
 */
public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
