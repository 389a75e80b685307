/*
 * Converts a decoded Bitmap resource into a BitmapDrawable resource for Glide's transcoding step,
 * using the Resources kept at construction.
 */
package com.bumptech.glide.load.d.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Preconditions;

public class b_2 implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    /**
     * Shared by every transcode call; set once and never null after the constructor returns.
     */
    private final Resources resources;

    /**
     * Keeps the given Resources for every later conversion.
     */
    public b_2(Resources resources) {
        // Fails at construction rather than at the first transcode when no Resources are given.
        Preconditions.checkNotNull(resources);
        this.resources = resources;
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toConvert, Options options) {
        // Wraps the input lazily instead of building the drawable now; options are not read.
        return LazyBitmapDrawableResource.obtain(this.resources, toConvert);
    }
}
