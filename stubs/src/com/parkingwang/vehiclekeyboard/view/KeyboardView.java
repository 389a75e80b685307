/*
 * Stand-in for com.parkingwang.vehiclekeyboard.view.KeyboardView of the parkingwang vehicle plate
 * keyboard, which no registry here serves. It is a stand-in: a plain key grid built from TextViews
 * (no bubbles, themes or styled key art) whose keys follow the plate position being typed.
 */
package com.parkingwang.vehiclekeyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parkingwang.vehiclekeyboard.core.KeyboardEntry;
import com.parkingwang.vehiclekeyboard.core.KeyboardType;
import com.parkingwang.vehiclekeyboard.core.NumberType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plate keyboard. update() lays out the keys for one input cell; a key click is reported to the
 * listeners as onTextKey, onDeleteKey or onConfirmKey.
 */
public class KeyboardView extends LinearLayout {

    /** Text of the delete key. */
    public static final String KEY_DELETE = "删除";
    /** Text of the confirm key. */
    public static final String KEY_CONFIRM = "确定";

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    // I and O are not used on plates, they read as 1 and 0.
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";
    private static final String LAST_SPECIAL = "学警港澳挂";
    private static final int KEYS_PER_ROW = 10;

    private final List<OnKeyboardChangedListener> mListeners = new CopyOnWriteArrayList<>();
    private KeyboardType mKeyboardType = KeyboardType.CIVIL;
    private KeyboardEntry mCurrent;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E6E7EB"));
        // Clicks on the panel itself must not reach the views below it.
        setClickable(true);
        update("");
    }

    /**
     * Sets which plate types the keys offer; takes effect on the next update.
     */
    public void setKeyboardType(KeyboardType keyboardType) {
        mKeyboardType = keyboardType;
    }

    public void addKeyboardChangedListener(OnKeyboardChangedListener listener) {
        mListeners.add(listener);
    }

    public final void update(String number) {
        update(number, number.length(), NumberType.AUTO_DETECT);
    }

    /**
     * Lays out the keys for the cell at showIndex of number and tells the listeners. With
     * AUTO_DETECT the type comes from the number itself.
     */
    public void update(String number, int showIndex, NumberType numberType) {
        final String preset = number == null ? "" : number;
        final int index = showIndex < 0 ? 0 : showIndex;
        final NumberType type = numberType == NumberType.AUTO_DETECT ? NumberType.detect(preset) : numberType;
        final List<String> keys = keysFor(preset, index);
        mCurrent = new KeyboardEntry(preset, index, type, keys);
        layoutKeys(keys);
        for (OnKeyboardChangedListener listener : mListeners) {
            listener.onKeyboardChanged(mCurrent);
        }
    }

    private List<String> keysFor(String number, int index) {
        final List<String> keys = new ArrayList<>();
        final boolean wj = number.startsWith("WJ");
        if (index == 0) {
            addChars(keys, PROVINCES);
            if (mKeyboardType != KeyboardType.CIVIL) {
                keys.add("WJ");
            }
        } else if (index == 1) {
            // After "WJ" comes the province; on civil plates the city letter.
            addChars(keys, wj ? PROVINCES : LETTERS);
        } else {
            addChars(keys, DIGITS);
            addChars(keys, LETTERS);
            if (index == 6 && !wj) {
                addChars(keys, LAST_SPECIAL);
            }
        }
        return keys;
    }

    private static void addChars(List<String> keys, String chars) {
        for (int i = 0; i < chars.length(); i++) {
            keys.add(String.valueOf(chars.charAt(i)));
        }
    }

    private void layoutKeys(List<String> keys) {
        removeAllViews();
        final List<String> all = new ArrayList<>(keys);
        all.add(KEY_DELETE);
        all.add(KEY_CONFIRM);
        LinearLayout row = null;
        for (int i = 0; i < all.size(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final String text = all.get(i);
            final TextView key = new TextView(getContext());
            key.setText(text);
            key.setGravity(Gravity.CENTER);
            key.setBackgroundColor(Color.WHITE);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(text);
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(2, 2, 2, 2);
            row.addView(key, lp);
        }
    }

    private void onKey(String text) {
        for (OnKeyboardChangedListener listener : mListeners) {
            if (KEY_DELETE.equals(text)) {
                listener.onDeleteKey();
            } else if (KEY_CONFIRM.equals(text)) {
                listener.onConfirmKey();
            } else {
                listener.onTextKey(text);
            }
        }
    }
}
