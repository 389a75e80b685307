package com.nortezo.pkz_jwa_sps.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * CommonPopupWindow under the names the limit-row screen uses; show() centres it on the screen
 * when there is no anchor.
 */
public class SelectPopup extends CommonPopupWindow {

    SelectPopup(Builder builder) {
        super(builder);
    }

    public static View inflate(Context context, int layoutId) {
        return inflateView(context, layoutId);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The content view must have been inflated with an Activity context.
     */
    public void show() {
        View root = ((Activity) getContentView().getContext()).getWindow().getDecorView();
        showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    public static class Builder extends CommonPopupWindow.Builder {

        public Builder setContentView(View contentView) {
            setView(contentView);
            return this;
        }

        public Builder setOnViewCreated(OnViewCreatedListener listener) {
            setOnViewCreatedListener(listener);
            return this;
        }

        public SelectPopup build() {
            return new SelectPopup(this);
        }
    }
}
