/*
 * Stand-in for com.zaaach.citypicker.model.LocatedCity of zaaach CityPicker 2.x, which no registry
 * here serves. It is a stand-in, not the library.
 */
package com.zaaach.citypicker.model;

/**
 * The city the app located itself in, shown first in the picker.
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
