/*
 * Wraps a PopupWindow holding one PickerView over the given strings, with confirm and cancel
 * buttons. The constructor shows the popup at the bottom of the anchor's window right away, then
 * binds views. Helper listener classes update selectedValue while the picker scrolls, send it on
 * confirm, and restore the activity's alpha on any dismissal.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.view.PickerView;

import java.util.List;

public class SinglePickerPopup {

    PopupWindow popupWindow;
    private Context context;
    private View anchorView;
    private View contentView;
    private TextView confirmView;
    private TextView cancelView;

    private PickerView picker;

    List<String> items;
    /**
     * Starts as the first item and is then replaced by each non-empty value the picker reports;
     * confirm sends whatever it holds.
     */
    String selectedValue;
    SinglePickerSelectListener listener;


    public interface SinglePickerSelectListener {
        void onSelected(String content);
    }

    public SinglePickerPopup(Context context, List<String> data, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        this.items = data;

        // showPopup must run first because it inflates contentView, which bindViews searches. The
        // popup is already visible before a caller can call setListener; this works because the
        // listener is read only when confirm is tapped.
        showPopup();
        bindViews();
    }

    private void showPopup() {
        contentView = View.inflate(context, R.layout.view_pop_picker,
              null);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Dims the activity to 0.7 alpha; only the dismiss listener set in bindViews brings it
        // back to 1.
        setBackgroundAlpha(0.7f);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.pop_in_out_animation);
        // 获取焦点
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);

    }

    private void bindViews() {
        confirmView = contentView.findViewById(R.id.img_confirm);
        cancelView = contentView.findViewById(R.id.img_cancel);
        picker = contentView.findViewById(R.id.pv_content);

        picker.setData(items);
        // Selecting index 0 and reading it back means a confirm without scrolling sends the first
        // item.
        picker.setSelected(0);
        selectedValue = picker.getTime();

        // 滚动监听
        picker.setOnSelectListener(new SinglePickerListener(this));

        cancelView.setOnClickListener(new SinglePickerCancelListener(this));

        confirmView.setOnClickListener(new SinglePickerConfirmListener(this));

        // 监听popwindow 消失，popwindow消失的时候 背景变亮
        popupWindow.setOnDismissListener(new SinglePickerDismissListener(this));
    }

    public void setListener(SinglePickerSelectListener listener) {
        this.listener = listener;
    }

}
