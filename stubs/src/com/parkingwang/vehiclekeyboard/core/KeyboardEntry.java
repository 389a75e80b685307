/*
 * Stand-in for com.parkingwang.vehiclekeyboard.core.KeyboardEntry of the parkingwang vehicle plate
 * keyboard, which no registry here serves. It is a stand-in: the state of the keyboard after an
 * update.
 */
package com.parkingwang.vehiclekeyboard.core;

import java.util.Collections;
import java.util.List;

public class KeyboardEntry {
    /** Number the keyboard was updated with. */
    public final String presetNumber;
    /** Index of the input cell the keys are for. */
    public final int index;
    /** Number type in force: detected, or forced by the caller. */
    public final NumberType currentNumberType;
    /** Texts of the character keys on offer, without the function keys. */
    public final List<String> keys;

    public KeyboardEntry(String presetNumber, int index, NumberType currentNumberType, List<String> keys) {
        this.presetNumber = presetNumber;
        this.index = index;
        this.currentNumberType = currentNumberType;
        this.keys = Collections.unmodifiableList(keys);
    }
}
