package com.nortezo.pkz_jwa_sps.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortezo.pkz_jwa_sps.R;

/**
 * Moves each typed character out of the hidden EditText into the next box. Once the 4 boxes are
 * full, further input is dropped; filling the last box reports completion.
 */
class CodeTextWatcher4 implements TextWatcher {
    final NumberInputView4 view;

    CodeTextWatcher4(NumberInputView4 view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().equals("")) {
            return;
        }
        if (view.inputBuffer.length() >= 4) {
            // Clearing the field runs this watcher again with empty text, which returns above.
            view.editText.setText("");
            return;
        }
        view.inputBuffer.append(editable, 0, Math.min(editable.length(), 4 - view.inputBuffer.length()));
        view.editText.setText("");
        view.cursorPos = view.inputBuffer.length();
        view.editContent = view.inputBuffer.toString();
        for (int i = 0; i < view.inputBuffer.length() && i < 4; i++) {
            view.codeViews[i].setText(String.valueOf(view.editContent.charAt(i)));
            view.codeViews[i].setBackgroundResource(R.mipmap.bg_verify_press);
        }
        if (view.inputBuffer.length() >= 4 && view.listener != null) {
            view.listener.onInputComplete();
        }
    }
}
