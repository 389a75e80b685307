/*
 * Draws a ripple: a filled center circle of radius maxRadius over rings whose radius is maxRadius
 * plus a growing value in radii, each with a fading alpha from alphas. Each onDraw grows and fades
 * every ring by step, starts a new ring once the newest has grown past spawnRadius, drops the
 * oldest at eight, and schedules the next frame itself, so the animation runs for as long as the
 * view is drawn.
 */
package com.nortezo.pkz_jwa_sps.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.StyleableIds;

import java.util.ArrayList;
import java.util.List;

public class SpreadView extends View {
    private Paint centerPaint;
    private float centerX;
    private float centerY;
    private int maxRadius;
    private int spawnRadius;
    private List<Integer> radii;
    private List<Integer> alphas;
    private int step;
    private Paint ringPaint;
    private int frameDelay;

    public SpreadView(Context mContext) {
        this(mContext, null);
    }

    public SpreadView(final Context mContext, final AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public SpreadView(final Context mContext, final AttributeSet attrs, final int n) {
        super(mContext, attrs, n);
        maxRadius = 100;
        step = 5;
        spawnRadius = 80;
        frameDelay = 33; // 30 FPS
        radii = new ArrayList<Integer>();
        alphas = new ArrayList<Integer>();
        int color1;
        int color2;
        // Attributes are read by position in StyleableIds.SpreadView, with the values set just
        // above as fallbacks, and the array is recycled after use.
        final TypedArray obtainStyledAttributes = mContext.obtainStyledAttributes(attrs, StyleableIds.SpreadView, n, 0);
        maxRadius = obtainStyledAttributes.getInt(4, maxRadius);
        spawnRadius = obtainStyledAttributes.getInt(3, spawnRadius);
        color1 = obtainStyledAttributes.getColor(0, ContextCompat.getColor(mContext, R.color.animation_red1));
        color2 = obtainStyledAttributes.getColor(5, ContextCompat.getColor(mContext, R.color.animation_red2));
        step = obtainStyledAttributes.getInt(2, step);
        obtainStyledAttributes.recycle();
        this.centerPaint = new Paint();
        this.centerPaint.setColor(color1);
        this.centerPaint.setAntiAlias(true);
        // The lists start with one ring at full alpha, so radii is never empty when onDraw reads
        // its last element.
        this.alphas.add(255);
        this.radii.add(0);
        (this.ringPaint = new Paint()).setAntiAlias(true);
        this.ringPaint.setAlpha(255);
        this.ringPaint.setColor(color2);
    }

    // Draws expanding, fading rings around a filled center circle
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        int i = 0;
        while (i < radii.size()) {
            final int intValue = this.alphas.get(i);
            int max = 1;
            this.ringPaint.setAlpha(intValue);
            final int intValue2 = radii.get(i);
            canvas.drawCircle(centerX, centerY, (float) (maxRadius + intValue2), ringPaint);
            // Alpha never drops below 1, so the 300 radius cap is what stops a ring; each ring is
            // drawn before its values advance.
            if (intValue > 0 && intValue2 < 300) {
                if (intValue - step > 0) {
                    max = intValue - step;
                }
                alphas.set(i, max);
                radii.set(i, intValue2 + step);
            }
            ++i;
        }
        // With step 5 and spawnRadius 80, the newest ring passes 80 after 17 frames; removal at
        // eight keeps at most seven rings after each frame.
        if (radii.get(radii.size() - 1) > spawnRadius) {
            radii.add(0);
            alphas.add(255);
        }
        if (radii.size() >= 8) {
            alphas.remove(0);
            radii.remove(0);
        }
        canvas.drawCircle(this.centerX, this.centerY, (float) this.maxRadius, this.centerPaint);
        this.postInvalidateDelayed((long) this.frameDelay);
    }

    @Override
    protected void onSizeChanged(final int n, final int n2, final int n3, final int n4) {
        super.onSizeChanged(n, n2, n3, n4);
        // These are integer halves, so a width of 301 puts centerX at 150.
        this.centerX = n / 2;
        this.centerY = n2 / 2;
    }
}
