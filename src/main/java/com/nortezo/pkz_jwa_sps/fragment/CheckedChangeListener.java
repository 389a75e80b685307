package com.nortezo.pkz_jwa_sps.fragment;

import android.widget.CheckBox;

class CheckedChangeListener extends d.j.a.b.l.a_2 {
    final PlateFragment fragment;

    CheckedChangeListener(PlateFragment plate_fragment, CheckBox checkbox) {
        super(checkbox);
        fragment = plate_fragment;
    }

    @Override
    public void a(boolean checked) {
        super.a(checked);
    }
}
