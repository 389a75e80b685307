/*
 * Stand-in for com.parkingwang.vehiclekeyboard.OnInputChangedListener of the parkingwang vehicle
 * plate keyboard, which no registry here serves. It is a stand-in, not the library.
 */
package com.parkingwang.vehiclekeyboard;

/**
 * Plate input changes, reported by KeyboardInputController.
 */
public interface OnInputChangedListener {

    /**
     * The number in the input view changed.
     *
     * @param number      the number now shown
     * @param isCompleted whether every cell is filled
     */
    void onChanged(String number, boolean isCompleted);

    /**
     * The number was completed.
     *
     * @param number          the complete number
     * @param isAutoCompleted true when typing the last cell completed it, false when the confirm
     *                        key did
     */
    void onCompleted(String number, boolean isAutoCompleted);
}
