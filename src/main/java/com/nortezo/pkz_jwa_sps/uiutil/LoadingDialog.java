/*
 * A modal loading indicator with its own style and layout, whose message is set just before it is
 * shown. Its minimum width is two thirds of the screen width, which is read once from the system
 * display metrics and cached in a static field shared by every instance.
 */
package com.nortezo.pkz_jwa_sps.uiutil;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

public class LoadingDialog extends Dialog {
    private static int screenWidth;
    private TextView messageText;
    private RelativeLayout loadingLayout;

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialog);
        initView();
    }

    private void initView() {
        // A 1080-pixel wide screen gives 720; integer division truncates any remainder.
        int loadingMinWidth = (getScreenWidth() * 2) / 3;
        setContentView(R.layout.dialog_loading);
        loadingLayout = findViewById(R.id.rl_loading);
        messageText = findViewById(R.id.progress_text);
        loadingLayout.setMinimumWidth(loadingMinWidth);
    }

    public int getScreenWidth() {
        if (screenWidth == 0) {
            screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public void showMessage(String message) {
        // Null or empty text falls back to the loading string resource.
        if (StringUtils.isEmpty(message)) {
            message = getContext().getString(R.string.loading);
        }
        messageText.setText(message);
        show();
    }
}
