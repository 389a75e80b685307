package com.nortezo.pkz_jwa_sps.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built from a content view: the builder takes the view, a callback that fills it, and
 * the touch settings; create() builds the popup and runs the callback once. It fills the width
 * and wraps its content's height. SelectPopup and CarTypePopup are this popup under their own
 * builder names.
 */
public class CommonPopupWindow extends PopupWindow {

    public interface OnViewCreatedListener {
        void onViewCreated(View contentView);
    }

    CommonPopupWindow(Builder builder) {
        super(builder.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.focusable);
        setOutsideTouchable(builder.outsideTouchable);
        // Without a background, touches outside do not dismiss on older platforms.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.listener != null) {
            builder.listener.onViewCreated(builder.contentView);
        }
    }

    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        View contentView;
        OnViewCreatedListener listener;
        boolean focusable;
        boolean outsideTouchable;

        public Builder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setOnViewCreatedListener(OnViewCreatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
