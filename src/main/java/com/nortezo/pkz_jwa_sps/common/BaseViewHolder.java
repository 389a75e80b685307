/*
 * Row holder that inflates a layout and caches child views by id in a SparseArray, so a repeated
 * findView for the same id skips the hierarchy search. Each setter helper resolves its child
 * through findView and casts it to the widget type it needs, so the id must name a view of that
 * type.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private Drawable selector;
    private SparseArray<View> views;

    public BaseViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.views = new SparseArray<>();
        this.selector = view.getResources().getDrawable(R.drawable.selector_platenum_types);
        // Gives the selector drawable fixed bounds of 48 by 48 pixels, so it has a size when drawn
        // without being measured by a view.
        this.selector.setBounds(0, 0, 48, 48);
    }

    public <T extends View> T findView(int i) {
        View view = this.views.get(i);
        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            view = this.rootView.findViewById(i);
            this.views.put(i, view);
        }
        // Unchecked cast to whatever the caller expects; a wrong type fails with
        // ClassCastException at the call site.
        return (T) view;
    }

    public void setBackgroundRes(int i, int i2) {
        ((View) findView(i)).setBackgroundResource(i2);
    }

    public void setPaddingValues(int i, int i2, int i3, int i4, int i5) {
        ((View) findView(i)).setPadding(i2, i3, i4, i5);
    }

    public void setText2(int i, String str) {
        ((TextView) findView(i)).setText(str);
    }

    public void setChecked2(int i, boolean z) {
        ((CheckBox) findView(i)).setChecked(z);
    }

    public void setImageRes(int i, int i2) {
        ((ImageView) findView(i)).setImageResource(i2);
    }

    public static BaseViewHolder create(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the parent supply layout params while RecyclerView
        // attaches the view itself later.
        return new BaseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false));
    }
}
