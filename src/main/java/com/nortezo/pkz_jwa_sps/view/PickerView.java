/*
 * A vertical wheel picker for strings. Dragging adds to offset, and once it passes half an item
 * height the list is rotated by one and offset is pulled back, so selectedIndex stays put while
 * the items move through it. drawContent paints the selected item at the center, shifted by
 * offset, and every other item above or below it, with size and alpha shrinking by a parabola of
 * their distance. Releasing away from rest starts a Timer task that posts to handler every 10 ms;
 * text sizes come from the height set in onMeasure.
 */
package com.nortezo.pkz_jwa_sps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {
    /**
     * Runs on the Timer thread and only posts an empty message, so view work happens wherever
     * handler processes it.
     */
    class HandlerTimerTask extends TimerTask {
        Handler handler;

        public HandlerTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public interface OnSelectListener {
        void onSelect(String t);
    }

    private float maxAlpha = 255.0f;
    private float maxTextSize = 50.0f;
    private float minAlpha = 120.0f;
    private float minTextSize = 20.0f;
    private int selectedIndex;
    private int textColor = 3355443;
    private int viewHeight;
    private int viewWidth;
    private boolean measured = false;

    private List<String> items;
    private Paint paint;
    private OnSelectListener selectListener;
    private Timer timer;

    HandlerTimerTask scrollTask;
    Handler handler = new ScrollHandler(this);
    /**
     * Pixel displacement of the centered item from the middle; onActionMove keeps it within about
     * half an item height either way.
     */
    float offset = 0.0f;
    private float lastY;

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Parabolic falloff: 1 at the center, 0 at baseRadius or beyond
    private float calcScale(float baseRadius, float x) {
        float y = (float) (1.0d - Math.pow(x / baseRadius, 2.0d));
        return y < 0.0f ? 0.0f : y;
    }

    private void init() {
        this.timer = new Timer();
        this.items = new ArrayList<>();
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setColor(this.textColor);
    }

    private void drawContent(Canvas canvas) {
        // With a height of 500, baseRadius is 25, so an offset of 10 gives scale 0.84: text size
        // 50 * 0.84 + 50 = 92 and alpha 135 * 0.84 + 120, truncated to 233.
        float baseRadius = ((float) this.viewHeight) / 20.0f;
        float scale = calcScale(baseRadius, this.offset);
        this.paint.setTextSize((((this.maxTextSize - this.minTextSize) * scale) + this.minTextSize));
        this.paint.setAlpha((int) (((this.maxAlpha - this.minAlpha) * scale) + this.minAlpha));
        float x = (float) (((double) this.viewWidth) / 2.0d);
        float y = (float) ((((double) this.viewHeight) / 2.0d) + ((double) this.offset));
        Paint.FontMetricsInt fm = this.paint.getFontMetricsInt();
        // Subtracting the midpoint of top and bottom centers the glyphs vertically on y instead of
        // sitting them on it.
        float baseline = (float) (((double) y) - ((fm.bottom / 2.0d) + (fm.top / 2.0d)));
        canvas.drawText(this.items.get(this.selectedIndex), x, baseline, this.paint);
        int i = 1;
        while (this.selectedIndex - i >= 0) {
            drawItem(canvas, i, -1);
            i++;
        }
        i = 1;
        while (this.selectedIndex + i < this.items.size()) {
            drawItem(canvas, i, 1);
            i++;
        }
    }

    private void drawItem(Canvas canvas, int step, int dir) {
        // Items are spaced 2.8 times the minimum text size and fall off over a sixth of the
        // height; at height 500 that is 140 against about 83, so a neighbour at rest gets scale 0
        // and the minimum size and alpha.
        float itemHeight = this.minTextSize * 2.8f;
        float distanceToCenter = (((float) step) * itemHeight) + (((float) dir) * this.offset);
        float scale = calcScale(((float) this.viewHeight) / 6.0f, distanceToCenter);
        this.paint.setTextSize((((this.maxTextSize - this.minTextSize) * scale) + this.minTextSize));
        this.paint.setAlpha((int) (((this.maxAlpha - this.minAlpha) * scale) + this.minAlpha));
        // dir -1 places earlier items above the center and dir 1 places later ones below.
        float y = (float) ((((double) this.viewHeight) / 2.0d) + (((float) dir) * distanceToCenter));
        Paint.FontMetricsInt fm = this.paint.getFontMetricsInt();
        float baseline = (float) (((double) y) - ((fm.bottom / 2.0d) + (fm.top / 2.0d)));
        canvas.drawText(this.items.get(this.selectedIndex + (dir * step)), (float) (((double) this.viewWidth) / 2.0d), baseline, this.paint);
    }

    private void onActionDown(MotionEvent ev) {
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
            this.scrollTask = null;
        }
        this.lastY = ev.getY();
    }

    private void shiftItemsUp() {
        String temp = this.items.get(0);
        this.items.remove(0);
        this.items.add(temp);
    }

    // Rotates the list once the drag passes half an item height
    private void onActionMove(MotionEvent ev) {
        this.offset += ev.getY() - this.lastY;
        // Half an item height is the threshold: at 140 per item, an offset of 75 rotates the last
        // item to the front and leaves -65.
        if (this.offset > (this.minTextSize * 2.8f) / 2.0f) {
            shiftItemsDown();
            this.offset -= this.minTextSize * 2.8f;
        } else if (this.offset < ((-this.minTextSize) * 2.8f) / 2.0f) {
            shiftItemsUp();
            this.offset += this.minTextSize * 2.8f;
        }
        this.lastY = ev.getY();
        invalidate();
    }

    private void shiftItemsDown() {
        List<String> list = this.items;
        String temp = list.get(list.size() - 1);
        list = this.items;
        list.remove(list.size() - 1);
        this.items.add(0, temp);
    }

    private void onActionUp(MotionEvent ev) {
        // A release at rest snaps offset to 0 and starts no task; otherwise any running task is
        // replaced so only one ticks.
        if (Math.abs(this.offset) < 1.0E-4d) {
            this.offset = 0.0f;
            return;
        }
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
            this.scrollTask = null;
        }
        this.scrollTask = new HandlerTimerTask(this.handler);
        this.timer.schedule(this.scrollTask, 0, 10);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new Timer is made here because detaching cancels the old one, and a cancelled Timer
        // cannot schedule again.
        if (this.timer == null) {
            this.timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
            this.scrollTask = null;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    final void notifySelected() {
        if (this.selectListener != null) {
            // After rotations the item at selectedIndex is the centered one, and that is what gets
            // reported.
            this.selectListener.onSelect(this.items.get(this.selectedIndex));
        }
    }

    public String getTime() {
        return this.items == null ? null : this.items.get(this.selectedIndex);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until onMeasure has supplied the sizes, or while the list is empty.
        if (this.measured && !this.items.isEmpty()) {
            drawContent(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
        this.maxTextSize = ((float) this.viewHeight) / 5.0f;
        this.minTextSize = this.maxTextSize / 2.0f;
        this.measured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any other masked action is ignored, yet every event is consumed so the rest of the
        // gesture keeps arriving here.
        switch (event.getActionMasked()) {
            case  0:
                onActionDown(event);
                break;
            case  1:
                onActionUp(event);
                break;
            case  2:
                onActionMove(event);
                break;
        }
        return true;
    }

    public void setData(List<String> items) {
        if (items != null) {
            // The caller's list is kept, not copied, and the rotations reorder it in place; a list
            // of 5 starts at index 2, and a null list is ignored.
            this.items = items;
            this.selectedIndex = items.size() / 2;
            invalidate();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public void setSelected(int i) {
        // The index is used as given and shows on the next draw, since nothing is invalidated
        // here.
        this.selectedIndex = i;
    }
}
