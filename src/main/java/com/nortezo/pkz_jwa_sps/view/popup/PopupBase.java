/*
 * Abstract PopupWindow type whose subclasses must supply an init method.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.widget.PopupWindow;

public abstract class PopupBase extends PopupWindow {

    public abstract void init();
}
