/*
 * PopupBase subclass in which both the click handler and the init hook do nothing.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.view.View;

public class ClickPopup extends PopupBase implements View.OnClickListener {

    @Override
    public void onClick(View view) {

    }

    @Override
    public void init() {

    }
}
