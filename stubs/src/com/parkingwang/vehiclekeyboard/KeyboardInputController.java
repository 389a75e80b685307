/*
 * Stand-in for com.parkingwang.vehiclekeyboard.KeyboardInputController of the parkingwang vehicle
 * plate keyboard (0.3/0.4), which no registry here serves. It is a stand-in: it joins a KeyboardView
 * to an InputView and reports input changes. addOnKeyboardChangedListener is named from the app's
 * calls (the library's own name for it could not be found); the other names are the library's.
 */
package com.parkingwang.vehiclekeyboard;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.parkingwang.vehiclekeyboard.core.KeyboardEntry;
import com.parkingwang.vehiclekeyboard.core.NumberType;
import com.parkingwang.vehiclekeyboard.view.InputView;
import com.parkingwang.vehiclekeyboard.view.KeyboardView;
import com.parkingwang.vehiclekeyboard.view.OnKeyboardChangedListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keys typed on the keyboard go into the input view; a cell selected in the input view updates the
 * keyboard. The new-energy lock shows the eighth cell.
 */
public class KeyboardInputController {

    private static final String TAG = "KeyboardInputController";

    // The library's own message texts.
    private static final String MSG_NOW_ENERGY = "现在是：新能源";
    private static final String MSG_NOW_NORMAL = "现在是：普通车";
    private static final String MSG_ENERGY_DISALLOW = "当前车牌不符合新能源车牌规则\n请删除后再变更类型";

    private final KeyboardView mKeyboardView;
    private final InputView mInputView;
    private final Set<OnInputChangedListener> mOnInputChangedListeners = new LinkedHashSet<>(4);

    private boolean mLockedOnNewEnergyType = false;
    private boolean mDebugEnabled = false;
    private boolean mToastMessages = false;

    public static KeyboardInputController with(KeyboardView keyboardView, InputView inputView) {
        return new KeyboardInputController(keyboardView, inputView);
    }

    public KeyboardInputController(KeyboardView keyboardView, InputView inputView) {
        mKeyboardView = keyboardView;
        mInputView = inputView;
        // A selected cell updates the keyboard for it.
        mInputView.addOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelectedAt(int index) {
                final String number = mInputView.getNumber();
                if (mDebugEnabled) {
                    Log.w(TAG, "cell selected, number: " + number + ", index: " + index);
                }
                mKeyboardView.update(number, index,
                        mLockedOnNewEnergyType ? NumberType.NEW_ENERGY : NumberType.AUTO_DETECT);
            }
        });
        // Keys edit the input; the keyboard's type decides the eighth cell.
        mKeyboardView.addKeyboardChangedListener(new OnKeyboardChangedListener.Simple() {
            @Override
            public void onTextKey(String text) {
                mInputView.updateSelectedCharAndSelectNext(text);
            }

            @Override
            public void onDeleteKey() {
                mInputView.removeLastCharOfNumber();
            }

            @Override
            public void onKeyboardChanged(KeyboardEntry keyboard) {
                updateEighthCell(keyboard.currentNumberType);
            }
        });
        // Input changes go to the OnInputChangedListeners.
        mKeyboardView.addKeyboardChangedListener(new OnKeyboardChangedListener.Simple() {
            @Override
            public void onTextKey(String text) {
                notifyChanged();
            }

            @Override
            public void onDeleteKey() {
                notifyChanged();
            }

            @Override
            public void onConfirmKey() {
                final String number = mInputView.getNumber();
                for (OnInputChangedListener listener : mOnInputChangedListeners) {
                    listener.onCompleted(number, false);
                }
            }
        });
    }

    /**
     * Binds the new-energy lock button: a click toggles the lock, and the proxy hears of every
     * type change.
     */
    public KeyboardInputController bindLockTypeProxy(final LockNewEnergyProxy proxy) {
        proxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryLockNewEnergyType(!mLockedOnNewEnergyType);
            }
        });
        mKeyboardView.addKeyboardChangedListener(new OnKeyboardChangedListener.Simple() {
            @Override
            public void onKeyboardChanged(KeyboardEntry keyboard) {
                if (NumberType.NEW_ENERGY.equals(keyboard.currentNumberType)) {
                    tryLockNewEnergyType(true);
                }
                proxy.onNumberTypeChanged(NumberType.NEW_ENERGY.equals(keyboard.currentNumberType));
            }
        });
        return this;
    }

    /**
     * Shows the lock and unlock messages as toasts.
     */
    public KeyboardInputController useDefaultMessageHandler() {
        mToastMessages = true;
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        mOnInputChangedListeners.add(listener);
        return this;
    }

    /**
     * Adds a listener to the keyboard's key presses and updates.
     */
    public KeyboardInputController addOnKeyboardChangedListener(OnKeyboardChangedListener listener) {
        mKeyboardView.addKeyboardChangedListener(listener);
        return this;
    }

    public KeyboardInputController setDebugEnabled(boolean enabled) {
        mDebugEnabled = enabled;
        return this;
    }

    /**
     * Replaces the number in the input view and selects the first empty cell.
     */
    public void updateNumber(String number) {
        mLockedOnNewEnergyType = false;
        mInputView.updateNumber(number == null ? "" : number);
        mInputView.performLastFieldView();
    }

    private void notifyChanged() {
        final boolean completed = mInputView.isCompleted();
        final String number = mInputView.getNumber();
        try {
            for (OnInputChangedListener listener : mOnInputChangedListeners) {
                listener.onChanged(number, completed);
            }
        } finally {
            if (completed) {
                for (OnInputChangedListener listener : mOnInputChangedListeners) {
                    listener.onCompleted(number, true);
                }
            }
        }
    }

    private void updateEighthCell(NumberType type) {
        final boolean show = NumberType.NEW_ENERGY.equals(type) || mLockedOnNewEnergyType;
        mInputView.set8thFieldViewVisibility(show, !mInputView.isCompleted());
    }

    private void tryLockNewEnergyType(boolean toLock) {
        if (toLock == mLockedOnNewEnergyType) {
            return;
        }
        final boolean completed = mInputView.isCompleted();
        if (toLock) {
            if (!isNewEnergyCompatible(mInputView.getNumber())) {
                message(MSG_ENERGY_DISALLOW);
                return;
            }
            mLockedOnNewEnergyType = true;
            message(MSG_NOW_ENERGY);
            updateEighthCell(NumberType.NEW_ENERGY);
            if (completed) {
                mInputView.performNextFieldView();
            } else {
                mInputView.performCurrentFieldView();
            }
        } else {
            mLockedOnNewEnergyType = false;
            message(MSG_NOW_NORMAL);
            final boolean lastSelected = mInputView.isLastFieldViewSelected();
            updateEighthCell(NumberType.detect(mInputView.getNumber()));
            if (completed || lastSelected) {
                mInputView.performLastFieldView();
            } else {
                mInputView.performCurrentFieldView();
            }
        }
    }

    /**
     * Whether the number typed so far can still become a new-energy plate: province, letter, D/F
     * or digit, letter or digit, three digits, D/F or digit.
     */
    private static boolean isNewEnergyCompatible(String number) {
        if (number == null || number.length() <= 2) {
            return true;
        }
        if (number.startsWith("WJ") || number.length() > 8) {
            return false;
        }
        StringBuilder padded = new StringBuilder(number);
        while (padded.length() < 8) {
            padded.append('0');
        }
        return padded.toString().matches(".[A-Z][0-9DF][0-9A-Z][0-9]{3}[0-9DF]");
    }

    private void message(String text) {
        if (mDebugEnabled) {
            Log.w(TAG, text);
        }
        if (mToastMessages) {
            Toast.makeText(mKeyboardView.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The new-energy lock button.
     */
    public interface LockNewEnergyProxy {

        void setOnClickListener(View.OnClickListener listener);

        void onNumberTypeChanged(boolean isNewEnergyType);
    }

    /**
     * A Button as the new-energy lock: its text names the type a click changes to.
     */
    public static class ButtonProxyImpl implements LockNewEnergyProxy {

        private final Button mButton;

        public ButtonProxyImpl(Button button) {
            mButton = button;
        }

        @Override
        public void setOnClickListener(View.OnClickListener listener) {
            mButton.setOnClickListener(listener);
        }

        @Override
        public void onNumberTypeChanged(boolean isNewEnergyType) {
            mButton.setText(isNewEnergyType ? "变更为：普通车" : "变更为：新能源");
        }
    }
}
