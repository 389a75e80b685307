/*
 * Keeps the space detail screen in step with a paging RecyclerView. Once scrolling stops with
 * exactly one item on screen, that item's OwnParking is bound to the detail views and its
 * indicator dot turns green while every other dot turns gray.
 */
package com.nortezo.pkz_jwa_sps.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

class OwnSpaceScrollListener extends RecyclerView.OnScrollListener {
    final OwnSpaceDetailActivity activity;

    OwnSpaceScrollListener(OwnSpaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Positions are read on every state change, but the views are only updated once scrolling
        // settles.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Logger.error("firstPosition0= " + firstPosition + ",lastPosition0=" + lastPosition);
            // When a swipe stops between two pages, say first 1 and last 2, nothing changes. When
            // it stops at first = last = 2, parkingList.get(2) is bound and dot 2 is highlighted.
            if (firstPosition == lastPosition) {
                if (activity.parkingList != null && firstPosition < activity.parkingList.size()) {
                    OwnParking parking = activity.parkingList.get(firstPosition);
                    activity.bindParking(parking);
                }

                // The size check keeps the index within the dot list before the loop repaints each
                // dot.
                if (activity.indicatorViews != null && firstPosition < activity.indicatorViews.size()) {
                    for (int i = 0; i < activity.indicatorViews.size(); i++) {
                        if (i == firstPosition) {
                            activity.indicatorViews.get(i).setBackground(activity.getResources().getDrawable(R.drawable.shape_week_green_ova));
                        } else {
                            activity.indicatorViews.get(i).setBackground(activity.getResources().getDrawable(R.drawable.shape_week_gray_ova));
                        }
                    }
                }
            }
        }
    }
}
