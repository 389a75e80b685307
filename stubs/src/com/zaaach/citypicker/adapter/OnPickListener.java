/*
 * Stand-in for com.zaaach.citypicker.adapter.OnPickListener of zaaach CityPicker 2.x, which no
 * registry here serves. It is a stand-in, not the library.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    /** A city was picked; the picker is closed. */
    void onPick(int position, City data);

    /** The user asked to locate again. */
    void onLocate();

    /** The picker was closed without a pick. */
    void onCancel();
}
