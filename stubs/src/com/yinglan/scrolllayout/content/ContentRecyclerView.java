/*
 * Stand-in for com.yinglan.scrolllayout.content.ContentRecyclerView (yingLanNull/ScrollLayout),
 * which no registry here serves. It is a stand-in: a plain RecyclerView (no drag hand-over to the
 * enclosing ScrollLayout).
 */
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ContentRecyclerView extends RecyclerView {

    public ContentRecyclerView(Context context) {
        super(context);
    }

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
