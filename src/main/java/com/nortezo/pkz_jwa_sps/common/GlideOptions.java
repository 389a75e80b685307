/*
 * Subclass of Glide's RequestOptions. Each override calls the superclass and casts the result back
 * to GlideOptions, so a chain such as placeholder(id).override(w, h) keeps this type. The casts
 * hold because the superclass methods return the same object or a clone of it, and either way the
 * runtime class is kept. GlideRequestManager.setRequestOptions wraps any plain RequestOptions in a
 * GlideOptions, which is what lets those casts succeed.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose overridden calls return this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override
  public GlideOptions clone() {
    // Object cloning keeps the runtime class, so the cast cannot fail.
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions autoClone() {
    // Returns a clone when the options are locked and this object otherwise, and both are
    // GlideOptions.
    return (GlideOptions) super.autoClone();
  }

  @Override
  public GlideOptions sizeMultiplier(float sizeMultiplier) {
    // Glide requires a multiplier from 0 to 1 and throws IllegalArgumentException otherwise. For
    // example, 0.5 loads a 400x300 target at 200x150.
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideOptions lock() {
    // Returns this directly, so no cast is needed.
    super.lock();
    return this;
  }

  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  public GlideOptions override(int overrideWidth, int overrideHeight) {
    // For example, override(200, 100) loads the image at 200 by 100 pixels whatever the view size.
    return (GlideOptions) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public GlideOptions skipMemoryCache(boolean isCacheable) {
    // Passing true bypasses the memory cache for this load.
    return (GlideOptions) super.skipMemoryCache(isCacheable);
  }

  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  public GlideOptions signature(Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  public GlideOptions useAnimationPool(boolean useAnimationPool) {
    return (GlideOptions) super.useAnimationPool(useAnimationPool);
  }

  @Override
  public GlideOptions placeholder(int value) {
    return (GlideOptions) super.placeholder(value);
  }

  @Override
  public GlideOptions apply(BaseRequestOptions<?> options) {
    // Copies the options set on the argument onto this object, where later values win.
    return (GlideOptions) super.apply(options);
  }

  @Override
  public GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy downsampleStrategy) {
    return (GlideOptions) super.downsample(downsampleStrategy);
  }

  @Override
  public <T> GlideOptions set(Option<T> option, T value) {
    // The type parameter ties the value to the option's declared type.
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public GlideOptions transform(Transformation<Bitmap> transformation) {
    // Replaces the bitmap transformation, for example a crop, applied after decoding.
    return (GlideOptions) super.transform(transformation);
  }
}
