/*
 * Drops a popup below the anchor view that lists parking spaces in a three-column grid; tapping
 * one sends its space id to the SpaceListener and closes the popup. The constructor shows the
 * popup, then fills the grid and binds listeners. The activity window stays at 0.7 alpha until the
 * dismiss listener resets it.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.ownparking.OwnParkingAdapter;

import java.util.List;

public class SpacePopup {

    OwnParkingAdapter adapter;
    PopupWindow popupWindow;

    private Context context;
    private View anchorView;

    private RecyclerView recyclerView;
    private View contentView;

    private List<OwnParking> items;

    SpaceListener listener;

    //设置监听器
    public void setListener(SpaceListener listener) {
        this.listener = listener;
    }

    public interface SpaceListener {
        public void onSpaceSelected(String spaceId);
    }

    public SpacePopup(Context context, View anchor, List<OwnParking> items) {
        this.context = context;
        this.anchorView = anchor;
        this.items = items;

        // Order matters: showPopup inflates contentView, which initRecycler searches, and
        // bindListeners runs last because it needs the adapter that initRecycler creates.
        showPopup();
        initRecycler();
    }

    private void bindListeners() {

        adapter.setOnItemClickListener(new SpaceItemClickListener(this));

        popupWindow.setOnDismissListener(new SpaceDismissListener(this));
    }

    void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);

    }

    private void showPopup() {
        contentView = View.inflate(context, R.layout.view_pop_select_space, null);

        // ActionBar.LayoutParams inherits MATCH_PARENT and WRAP_CONTENT from
        // ViewGroup.LayoutParams, so these are the usual width and height constants.
        popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.7f);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchorView);
    }

    private void initRecycler() {
        recyclerView = contentView.findViewById(R.id.rv_popview_space_list);
        // Three spans per row, filled row by row; seven spaces, for example, make rows of 3, 3 and
        // 1.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new OwnParkingAdapter(context);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        bindListeners();
    }

}
