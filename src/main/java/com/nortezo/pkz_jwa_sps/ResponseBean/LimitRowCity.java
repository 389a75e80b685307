/*
 * Holds one city's row of data as plain values: a city code and name, a date, a week value, an
 * area, a number, a number rule, a summary, and a list of time strings. Only the constructor and
 * the setters for city and cityname write fields, so the other fields are read through getters
 * alone.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.util.List;

import java.io.Serializable;

public class LimitRowCity implements Serializable {

    /**
     * getTime hands back this same list reference, so a caller that edits the returned list
     * changes this object.
     */
    private List<String> time;
    private String date;
    private String week;
    private String city;
    private String cityname;
    private String area;
    private String number;
    private String numberrule;
    private String summary;

    /**
     * Sets only city and cityname, so every other field starts as null.
     */
    public LimitRowCity(String city, String cityname) {
        this.city = city;
        this.cityname = cityname;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCityname() {
        return cityname;
    }

    public String getDate() {
        return date;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberrule() {
        return numberrule;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }
}
