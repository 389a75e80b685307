/*
 * A six-slot code entry: a hidden EditText with no visible cursor takes the input, and six
 * TextViews each show one character, with a pressed background when filled. inputBuffer holds the
 * characters, cursorPos their count and editContent the last string read out; the text watcher and
 * key listener attached in initListeners receive this view. setEditContent fills the slots
 * directly and onDelete removes the last character, and each reports to the optional listener.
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

public class NumberInputView extends RelativeLayout {
    String editContent;
    InputCompleteListener listener;
    /**
     * Starts at 6 with an empty buffer, so the first onDelete returns false through the
     * empty-buffer check rather than deleting.
     */
    int cursorPos = 6;
    StringBuffer inputBuffer = new StringBuffer();
    EditText editText;
    TextView[] codeViews = new TextView[6];

    public interface InputCompleteListener {
        void onInputChanged(boolean deleted);

        void onInputComplete();
    }

    public NumberInputView(Context context) {
        this(context, null);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.view_number_input, this);
        this.editText = findViewById(R.id.item_edittext);
        codeViews[0] = (TextView) findViewById(R.id.item_code_iv1);
        codeViews[1] = (TextView) findViewById(R.id.item_code_iv2);
        codeViews[2] = (TextView) findViewById(R.id.item_code_iv3);
        codeViews[3] = (TextView) findViewById(R.id.item_code_iv4);
        codeViews[4] = (TextView) findViewById(R.id.item_code_iv5);
        codeViews[5] = (TextView) findViewById(R.id.item_code_iv6);
        this.editText.setCursorVisible(false);
        initListeners();
    }

    private void initListeners() {
        this.editText.addTextChangedListener(new CodeTextWatcher(this));
        this.editText.setOnKeyListener(new CodeKeyListener(this));
    }

    /**
     * text must hold at most six characters or the first loop indexes past codeViews;
     * onInputComplete fires whatever the length, and isEdit enables or disables further typing.
     */
    public void setEditContent(String text, boolean isEdit) {
        for (int i = 0; i < text.length(); i++) {
            codeViews[i].setText(String.valueOf(text.charAt(i)));
            codeViews[i].setBackgroundResource(R.mipmap.bg_verify_press);
        }
        for (int i = text.length(); i < codeViews.length; i++) {
            codeViews[i].setText("");
            codeViews[i].setBackgroundResource(R.mipmap.bg_verify);
        }
        this.editContent = text;
        this.cursorPos = text.length();
        // Replaces at most the first six buffered characters with text, or the whole buffer when
        // it is shorter.
        this.inputBuffer.replace(0, 6, text);
        if (this.listener != null) {
            this.listener.onInputComplete();
        }
        this.editText.setEnabled(isEdit);
    }

    public boolean onDelete() {
        // Returns true only here, after resetting cursorPos to 6. Otherwise it deletes the
        // character before cursorPos: buffer "123" with cursorPos 3 becomes "12" with cursorPos 2,
        // and slot 2 is cleared.
        if (this.cursorPos == 0) {
            this.cursorPos = 6;
            return true;
        } else if (this.inputBuffer.length() <= 0) {
            return false;
        } else {
            this.inputBuffer.delete(this.cursorPos - 1, this.cursorPos);
            this.cursorPos--;
            this.editContent = this.inputBuffer.toString();
            codeViews[this.inputBuffer.length()].setText("");
            codeViews[this.inputBuffer.length()].setBackgroundResource(R.mipmap.bg_verify);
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
