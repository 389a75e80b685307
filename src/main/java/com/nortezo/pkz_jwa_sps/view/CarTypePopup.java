/*
 * Renames two base builder setters so a chain keeps the CarTypePopupBuilder type and ends in
 * build(), which runs the base constructor and so the init listener once.
 */
package com.nortezo.pkz_jwa_sps.view;

import android.view.View;

/**
 * CommonPopupWindow under the names the violation query screen uses.
 */
public class CarTypePopup extends CommonPopupWindow {

    CarTypePopup(CarTypePopupBuilder builder) {
        super(builder);
    }

    public static CarTypePopupBuilder builder() {
        return new CarTypePopupBuilder();
    }

    public static class CarTypePopupBuilder extends CommonPopupWindow.Builder {

        public CarTypePopupBuilder setContentView(View contentView) {
            setView(contentView);
            return this;
        }

        public CarTypePopupBuilder setViewInitListener(OnViewCreatedListener listener) {
            setOnViewCreatedListener(listener);
            return this;
        }

        /**
         * setFocusable and setOutsideTouchable return the base Builder, so a chain through them
         * can no longer reach build().
         */
        public CarTypePopup build() {
            return new CarTypePopup(this);
        }
    }
}
