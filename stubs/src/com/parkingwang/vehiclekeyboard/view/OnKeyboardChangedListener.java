/*
 * Stand-in for com.parkingwang.vehiclekeyboard.view.OnKeyboardChangedListener of the parkingwang
 * vehicle plate keyboard, which no registry here serves. It is a stand-in, not the library.
 */
package com.parkingwang.vehiclekeyboard.view;

import com.parkingwang.vehiclekeyboard.core.KeyboardEntry;

/**
 * Key presses and layout changes of a KeyboardView.
 */
public interface OnKeyboardChangedListener {

    /** A character key was pressed. */
    void onTextKey(String text);

    /** The delete key was pressed. */
    void onDeleteKey();

    /** The confirm ("确定") key was pressed. */
    void onConfirmKey();

    /** The keyboard was updated for a number and cell. */
    void onKeyboardChanged(KeyboardEntry keyboard);

    /**
     * Does nothing on every event; subclasses override what they need.
     */
    class Simple implements OnKeyboardChangedListener {

        @Override
        public void onTextKey(String text) {
        }

        @Override
        public void onDeleteKey() {
        }

        @Override
        public void onConfirmKey() {
        }

        @Override
        public void onKeyboardChanged(KeyboardEntry keyboard) {
        }
    }
}
