/*
 * Stand-in for com.parkingwang.vehiclekeyboard.PopupKeyboard of the parkingwang vehicle plate
 * keyboard, which no registry here serves. It is a stand-in: the keyboard is shown by adding it to
 * the bottom of the activity's content view and hidden by removing it.
 */
package com.parkingwang.vehiclekeyboard;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.parkingwang.vehiclekeyboard.view.InputView;
import com.parkingwang.vehiclekeyboard.view.KeyboardView;

/**
 * A KeyboardView that pops up under an activity when a cell of the attached InputView is selected.
 */
public class PopupKeyboard {

    private final KeyboardView mKeyboardView;
    private KeyboardInputController mController;

    public PopupKeyboard(Context context) {
        mKeyboardView = new KeyboardView(context);
    }

    public KeyboardView getKeyboardView() {
        return mKeyboardView;
    }

    /**
     * Joins the keyboard to inputView; selecting a cell shows the keyboard in activity.
     */
    public void attach(InputView inputView, final Activity activity) {
        if (mController == null) {
            mController = KeyboardInputController.with(mKeyboardView, inputView);
            mController.useDefaultMessageHandler();
            inputView.addOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
                @Override
                public void onSelectedAt(int index) {
                    show(activity);
                }
            });
        }
    }

    public KeyboardInputController getController() {
        return checkAttachedController();
    }

    public void show(Activity activity) {
        checkAttachedController();
        if (mKeyboardView.getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        content.addView(mKeyboardView, lp);
    }

    public void dismiss(Activity activity) {
        checkAttachedController();
        ViewGroup parent = (ViewGroup) mKeyboardView.getParent();
        if (parent != null) {
            parent.removeView(mKeyboardView);
        }
    }

    public boolean isShown() {
        return mKeyboardView.isShown();
    }

    private KeyboardInputController checkAttachedController() {
        if (mController == null) {
            throw new IllegalStateException("Try attach() first");
        }
        return mController;
    }
}
