package com.nortezo.pkz_jwa_sps.activity;

import d.j.a.b.n;

class AddCarInputListener implements n {
    final AddCarActivity activity;

    AddCarInputListener(AddCarActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only when the flag is true: copies the entered plate into carPlate, then calls the
     * keyboard's a() if c() returns true.
     */
    @Override // d.j.a.b.n
    public void a(String str, boolean z) {
        if (z) {
            this.activity.carPlate = this.activity.inputView.getNumber();
            if (this.activity.plateKeyboard.c()) {
                this.activity.plateKeyboard.a(this.activity);
            }
        }
    }

    /**
     * Does exactly the same as the other callback, so a change to one must be made to both.
     */
    @Override // d.j.a.b.n
    public void b(String str, boolean z) {
        if (z) {
            this.activity.carPlate = this.activity.inputView.getNumber();
            if (this.activity.plateKeyboard.c()) {
                this.activity.plateKeyboard.a(this.activity);
            }
        }
    }
}
