/*
 * The four-slot form of the code entry view: a hidden EditText with no visible cursor feeds four
 * TextViews through the watcher and key listener set in initListeners. inputBuffer, cursorPos and
 * editContent track the entered characters, and onDelete removes the last one and tells the
 * listener. Unlike the six-slot view it has no method that sets content directly.
 */
package com.nortezo.pkz_jwa_sps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;

public class NumberInputView4 extends RelativeLayout {
    String editContent;
    InputCompleteListener listener;
    /**
     * Starts at 4 with an empty buffer, so the first onDelete returns false from the empty-buffer
     * check.
     */
    int cursorPos = 4;
    StringBuffer inputBuffer = new StringBuffer();
    EditText editText;
    TextView[] codeViews = new TextView[4];

    public interface InputCompleteListener {
        void onInputChanged(boolean deleted);

        void onInputComplete();
    }

    public NumberInputView4(Context context) {
        this(context, null);
    }

    public NumberInputView4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInputView4(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.view_number_input4, this);
        this.editText = findViewById(R.id.item_edittext);
        this.codeViews[0] = (TextView) findViewById(R.id.item_code_iv1);
        this.codeViews[1] = (TextView) findViewById(R.id.item_code_iv2);
        this.codeViews[2] = (TextView) findViewById(R.id.item_code_iv3);
        this.codeViews[3] = (TextView) findViewById(R.id.item_code_iv4);
        this.editText.setCursorVisible(false);
        initListeners();
    }

    private void initListeners() {
        this.editText.addTextChangedListener(new CodeTextWatcher4(this));
        this.editText.setOnKeyListener(new CodeKeyListener4(this));
    }


    public boolean onDelete() {
        // A cursorPos of 0 resets to 4 and is the only true result; otherwise the character before
        // cursorPos is removed, so "1234" at 4 becomes "123" and slot 3 is cleared.
        if (this.cursorPos == 0) {
            this.cursorPos = 4;
            return true;
        } else if (this.inputBuffer.length() <= 0) {
            return false;
        } else {
            this.inputBuffer.delete(this.cursorPos - 1, this.cursorPos);
            this.cursorPos--;
            this.editContent = this.inputBuffer.toString();
            this.codeViews[this.inputBuffer.length()].setText("");
            this.codeViews[this.inputBuffer.length()].setBackgroundResource(R.mipmap.bg_verify);
            if (this.listener != null) {
                this.listener.onInputChanged(true);
            }
            return false;
        }
    }

    public String getEditContent() {
        return this.editContent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }
}
