/*
 * Stand-in for com.parkingwang.vehiclekeyboard.view.InputView of the parkingwang vehicle plate
 * keyboard, which no registry here serves. It is a stand-in: a row of eight TextView cells (the
 * eighth shown only for new-energy plates) holding the typed plate, without the library's styles.
 */
package com.parkingwang.vehiclekeyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plate number input: one cell a plate character ("WJ" takes one cell). Clicking a cell selects it
 * and tells the OnFieldViewSelectedListeners, which is how the keyboard follows the input.
 */
public class InputView extends LinearLayout {

    private static final int MAX_CELLS = 8;
    private static final int SELECTED_COLOR = Color.parseColor("#418AF9");

    private final TextView[] mCells = new TextView[MAX_CELLS];
    private final List<OnFieldViewSelectedListener> mSelectedListeners = new ArrayList<>();
    private int mSelectedIndex = -1;

    /**
     * Told when a cell is selected, by a click or by the input moving on.
     */
    public interface OnFieldViewSelectedListener {
        void onSelectedAt(int index);
    }

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_CELLS; i++) {
            final int index = i;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundColor(Color.WHITE);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAt(index);
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(1, 1, 1, 1);
            addView(cell, lp);
            mCells[i] = cell;
        }
        mCells[MAX_CELLS - 1].setVisibility(GONE);
    }

    public void addOnFieldViewSelectedListener(OnFieldViewSelectedListener listener) {
        mSelectedListeners.add(listener);
    }

    /**
     * The plate typed so far: the texts of the shown cells, in order.
     */
    public String getNumber() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cellCount(); i++) {
            sb.append(mCells[i].getText());
        }
        return sb.toString();
    }

    /**
     * Replaces the whole number. A number of more than seven cells shows the eighth cell.
     */
    public void updateNumber(String number) {
        final List<String> chars = split(number == null ? "" : number);
        if (chars.size() > MAX_CELLS - 1) {
            mCells[MAX_CELLS - 1].setVisibility(VISIBLE);
        }
        for (int i = 0; i < MAX_CELLS; i++) {
            mCells[i].setText(i < chars.size() ? chars.get(i) : "");
        }
    }

    /**
     * True when every shown cell holds a character.
     */
    public boolean isCompleted() {
        for (int i = 0; i < cellCount(); i++) {
            if (mCells[i].getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Puts text into the selected cell (or the first empty one when none is selected) and selects
     * the next cell, if there is one.
     */
    public void updateSelectedCharAndSelectNext(String text) {
        int index = mSelectedIndex >= 0 ? mSelectedIndex : firstEmptyIndex();
        if (index < 0 || index >= cellCount()) {
            return;
        }
        mCells[index].setText(text);
        if (index + 1 < cellCount()) {
            selectAt(index + 1);
        } else {
            selectAt(index);
        }
    }

    /**
     * Clears the last filled cell and selects it.
     */
    public void removeLastCharOfNumber() {
        for (int i = cellCount() - 1; i >= 0; i--) {
            if (mCells[i].getText().length() > 0) {
                mCells[i].setText("");
                selectAt(i);
                return;
            }
        }
    }

    /**
     * Shows or hides the eighth cell (new-energy plates). Hiding it clears it when clearWhenHide
     * is true.
     */
    public void set8thFieldViewVisibility(boolean setToShow, boolean clearWhenHide) {
        final TextView eighth = mCells[MAX_CELLS - 1];
        if (setToShow) {
            eighth.setVisibility(VISIBLE);
        } else {
            if (clearWhenHide) {
                eighth.setText("");
            }
            eighth.setVisibility(GONE);
            if (mSelectedIndex == MAX_CELLS - 1) {
                mSelectedIndex = MAX_CELLS - 2;
                paintSelection();
            }
        }
    }

    /**
     * Selects the first empty cell, or the last cell when all are filled.
     */
    public void performLastFieldView() {
        final int empty = firstEmptyIndex();
        selectAt(empty >= 0 ? empty : cellCount() - 1);
    }

    /**
     * Selects the cell after the selected one, if there is one.
     */
    public void performNextFieldView() {
        if (mSelectedIndex + 1 < cellCount()) {
            selectAt(mSelectedIndex + 1);
        }
    }

    /**
     * Selects the selected cell again, so the listeners hear of it.
     */
    public void performCurrentFieldView() {
        selectAt(mSelectedIndex < 0 ? 0 : Math.min(mSelectedIndex, cellCount() - 1));
    }

    public boolean isLastFieldViewSelected() {
        return mSelectedIndex == cellCount() - 1;
    }

    private void selectAt(int index) {
        if (index < 0 || index >= cellCount()) {
            return;
        }
        mSelectedIndex = index;
        paintSelection();
        for (OnFieldViewSelectedListener listener : new ArrayList<>(mSelectedListeners)) {
            listener.onSelectedAt(index);
        }
    }

    private void paintSelection() {
        for (int i = 0; i < MAX_CELLS; i++) {
            mCells[i].setBackgroundColor(i == mSelectedIndex ? SELECTED_COLOR : Color.WHITE);
        }
    }

    private int cellCount() {
        return mCells[MAX_CELLS - 1].getVisibility() == VISIBLE ? MAX_CELLS : MAX_CELLS - 1;
    }

    private int firstEmptyIndex() {
        for (int i = 0; i < cellCount(); i++) {
            if (mCells[i].getText().length() == 0) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> split(String number) {
        final List<String> chars = new ArrayList<>();
        int start = 0;
        if (number.startsWith("WJ")) {
            chars.add("WJ");
            start = 2;
        }
        for (int i = start; i < number.length() && chars.size() < MAX_CELLS; i++) {
            chars.add(String.valueOf(number.charAt(i)));
        }
        return chars;
    }
}
