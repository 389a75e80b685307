/*
 * Stand-in for com.parkingwang.vehiclekeyboard.core.NumberType of the parkingwang vehicle plate
 * keyboard, which no registry here serves. It is a stand-in holding only the plate types the
 * stand-in keyboard tells apart.
 */
package com.parkingwang.vehiclekeyboard.core;

/**
 * Plate number type, detected from the typed number or forced by the caller.
 */
public enum NumberType {
    /** Not given: detect from the number. */
    AUTO_DETECT,
    /** Ordinary civil plate, 7 characters. */
    CIVIL,
    /** New-energy plate, 8 characters. */
    NEW_ENERGY,
    /** Armed police plate starting with "WJ". */
    WJ2007;

    /**
     * Detects the type of a (possibly partial) number: "WJ" first is armed police, D or F as the
     * third character is new energy, anything else is civil.
     */
    public static NumberType detect(String number) {
        if (number == null || number.isEmpty()) {
            return AUTO_DETECT;
        }
        if (number.startsWith("WJ")) {
            return WJ2007;
        }
        if (number.length() > 2) {
            char third = number.charAt(2);
            if (third == 'D' || third == 'F') {
                return NEW_ENERGY;
            }
        }
        return CIVIL;
    }
}
