package com.bumptech.glide.load.d.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.b.H;
import com.bumptech.glide.load.d.a.s;
import com.bumptech.glide.load.j;

import d.g.a.h.l;

public class b_2 implements e_2<Bitmap, BitmapDrawable> {
    private final Resources a;

    /**
     * Keeps the given Resources for every later conversion. The cast changes nothing, since the
     * parameter already has that type.
     */
    public b_2(Resources resources) {
        l.a(resources);
        this.a = (Resources) resources;
    }

    /**
     * options is not read; the result depends only on the stored Resources and the input.
     */
    @Override
    public H<BitmapDrawable> a(H<Bitmap> toConvert, j options) {
        return s.a(this.a, toConvert);
    }
}
