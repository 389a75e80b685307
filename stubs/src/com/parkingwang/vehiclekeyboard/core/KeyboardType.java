/*
 * Stand-in for com.parkingwang.vehiclekeyboard.core.KeyboardType of the parkingwang vehicle plate
 * keyboard (vehicle-keyboard-android 0.3/0.4), which no registry here serves. It is a stand-in,
 * not the library.
 */
package com.parkingwang.vehiclekeyboard.core;

/**
 * Which plates the keyboard offers: civil only, civil plus armed police (WJ), or all types.
 */
public enum KeyboardType {
    FULL,
    CIVIL,
    CIVIL_WJ
}
