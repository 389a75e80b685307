/*
 * Stand-in for com.yinglan.scrolllayout.ScrollLayout (yingLanNull/ScrollLayout), which no registry
 * here serves. It is a stand-in: it keeps the offsets and the open/closed/exit status, moves its
 * content by scrollTo and tells the OnScrollChangedListener as the library does, but moves at once
 * (no fling or drag animation).
 */
package com.yinglan.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

/**
 * A layout that slides its content down between a min (closed), a max (opened) and an exit
 * offset, reporting the progress and the status reached.
 */
public class ScrollLayout extends FrameLayout {

    private Status currentStatus = Status.OPENED;
    private boolean isSupportExit = false;
    private boolean isAllowHorizontalScroll = true;
    private int maxOffset = 0;
    public int minOffset = 0;
    private int exitOffset = 0;
    private OnScrollChangedListener onScrollChangedListener;

    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Moves the content; reports the progress (0 closed, 1 opened, towards -1 exited) and the
     * status when an offset is reached.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        if (maxOffset == minOffset) {
            return;
        }
        if (-y <= maxOffset) {
            onScrollProgressChanged((float) (-y - minOffset) / (maxOffset - minOffset));
        } else {
            onScrollProgressChanged((float) (-y - maxOffset) / (maxOffset - exitOffset));
        }
        if (y == -minOffset) {
            changeStatus(Status.CLOSED);
        } else if (y == -maxOffset) {
            changeStatus(Status.OPENED);
        } else if (isSupportExit && y == -exitOffset) {
            changeStatus(Status.EXIT);
        }
    }

    private void changeStatus(Status status) {
        if (currentStatus != status) {
            currentStatus = status;
            if (onScrollChangedListener != null) {
                onScrollChangedListener.onScrollFinished(status);
            }
        }
    }

    private void onScrollProgressChanged(float progress) {
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollProgressChanged(progress);
        }
    }

    public void setToOpen() {
        scrollTo(0, -maxOffset);
        currentStatus = Status.OPENED;
    }

    public void setToClosed() {
        scrollTo(0, -minOffset);
        currentStatus = Status.CLOSED;
    }

    /**
     * Moves to the exit offset; does nothing unless exit is supported.
     */
    public void setToExit() {
        if (!isSupportExit) {
            return;
        }
        scrollTo(0, -exitOffset);
        currentStatus = Status.EXIT;
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    /**
     * @param maxOffset distance of the opened content's top from the bottom of the screen
     */
    public void setMaxOffset(int maxOffset) {
        this.maxOffset = getScreenHeight() - maxOffset;
    }

    /**
     * @param exitOffset distance of the exited content's top from the bottom of the screen
     */
    public void setExitOffset(int exitOffset) {
        this.exitOffset = getScreenHeight() - exitOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    public void setAllowHorizontalScroll(boolean isAllowed) {
        isAllowHorizontalScroll = isAllowed;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    /**
     * Height of the screen's content: the display height less the status bar.
     */
    public int getScreenHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int statusBar = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBar = getResources().getDimensionPixelSize(resourceId);
        }
        return dm.heightPixels - statusBar;
    }

    /**
     * Where the layout stands.
     */
    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {

        /**
         * @param currentProgress 0 to 1 between closed and opened, 0 to -1 from opened to exit
         */
        void onScrollProgressChanged(float currentProgress);

        /**
         * @param currentStatus the status reached
         */
        void onScrollFinished(Status currentStatus);

        /**
         * @param top scroll of an associated child view
         */
        void onChildScroll(int top);
    }
}
