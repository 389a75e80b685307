/*
 * Stand-in for com.zaaach.citypicker.CityPicker of zaaach CityPicker 2.x, which no registry here
 * serves. It is a stand-in: instead of the library's full city list with search and index bar it
 * shows a plain dialog listing the located city and the hot cities; picking one closes the dialog
 * and calls OnPickListener.onPick, closing it otherwise calls onCancel.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    private final FragmentActivity mActivity;
    private boolean enableAnim;
    private LocatedCity mLocation;
    private List<HotCity> mHotCities = new ArrayList<>();
    private OnPickListener mOnPickListener;
    private Dialog mDialog;
    private boolean mPicked;

    private CityPicker(FragmentActivity activity) {
        mActivity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.requireActivity());
    }

    /**
     * Whether the dialog animates in; the stand-in shows it either way.
     */
    public CityPicker enableAnimation(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        this.mLocation = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        this.mHotCities = data == null ? new ArrayList<HotCity>() : data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.mOnPickListener = listener;
        return this;
    }

    /**
     * Opens the picker dialog: the located city (position 0) and the hot cities (their index in
     * the hot city list).
     */
    public void show() {
        LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        if (mLocation != null) {
            list.addView(cityRow(mLocation, 0));
        }
        for (int i = 0; i < mHotCities.size(); i++) {
            list.addView(cityRow(mHotCities.get(i), i));
        }
        ScrollView scroll = new ScrollView(mActivity);
        scroll.addView(list);

        mPicked = false;
        mDialog = new Dialog(mActivity);
        mDialog.setContentView(scroll);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!mPicked && mOnPickListener != null) {
                    mOnPickListener.onCancel();
                }
            }
        });
        mDialog.show();
    }

    /**
     * Picks data as the dialog's rows do: closes the dialog and calls onPick.
     */
    public void pick(int position, City data) {
        mPicked = true;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mOnPickListener != null) {
            mOnPickListener.onPick(position, data);
        }
    }

    private View cityRow(final City city, final int position) {
        TextView row = new TextView(mActivity);
        row.setText(city.getName());
        row.setPadding(40, 30, 40, 30);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(position, city);
            }
        });
        return row;
    }
}
