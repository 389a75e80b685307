package com.nortezo.pkz_jwa_sps.activity;

import com.parkingwang.vehiclekeyboard.view.o;

class AddCarKeyboardListener extends o.a_2 {

    final AddCarActivity activity;

    AddCarKeyboardListener(AddCarActivity activity) {
        this.activity = activity;
    }

    /**
     * The plate is copied into carPlate before the keyboard check, so it is current afterwards.
     */
    @Override
    public void b() {
        activity.carPlate = activity.inputView.getNumber();
        if (activity.plateKeyboard.c()) {
            activity.plateKeyboard.a(activity);
        }
    }
}
