package com.nortezo.pkz_jwa_sps.view;

import android.view.KeyEvent;
import android.view.View;

/**
 * The delete key clears the last box through onDelete. Every delete press is consumed; other
 * keys go on to the EditText.
 */
class CodeKeyListener4 implements View.OnKeyListener {
    final NumberInputView4 view;

    CodeKeyListener4(NumberInputView4 view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            view.onDelete();
            return true;
        }
        return false;
    }
}
