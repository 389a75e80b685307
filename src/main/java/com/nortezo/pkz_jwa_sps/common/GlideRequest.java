/*
 * Narrows the return type of Glide's RequestBuilder methods to GlideRequest, so a chain like
 * load(url).placeholder(id).override(w, h) keeps this type. Instances come from
 * GlideRequestManager.as, which passes its own Glide instance, manager and context. listener and
 * both load methods change the builder and return this directly. The other methods call the
 * superclass and cast, which holds because the superclass returns this object or a clone of it,
 * and either way the runtime class is kept.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * A {@link RequestBuilder} whose overridden calls return this type.
 *
 * @param <TranscodeType> The type of resource that will be loaded.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private, so code outside this package gets requests through GlideRequestManager rather
   * than constructing them.
   */
  GlideRequest(
          Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
          Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequest<TranscodeType> listener(
          RequestListener<TranscodeType> requestListener) {
    // Replaces any listener added earlier instead of adding a second one.
    super.listener(requestListener);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(
          Object model) {
    // Sets the model to load, such as a Uri, File or resource id, on this builder.
    super.load(model);
    return this;
  }

  /**
   * A String argument resolves to this overload rather than load(Object).
   */
  @Override
  public GlideRequest<TranscodeType> load(
          String model) {
    // Returns this instead of casting, because the superclass updates this builder in place.
    super.load(model);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> clone() {
    // Cloning keeps the runtime class and gives a separate builder that can be changed without
    // affecting this one.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    // Takes a value from 0 to 1. For example, 0.25 on a 400x400 target loads at 100x100.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public GlideRequest<TranscodeType> override(int overrideWidth, int overrideHeight) {
    // For example, override(300, 300) decodes at 300 by 300 pixels whatever the target view size.
    return (GlideRequest<TranscodeType>) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean isCacheable) {
    // Passing true bypasses the memory cache for this request only.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(isCacheable);
  }

  @Override
  public GlideRequest<TranscodeType> priority(
          Priority priority) {
    // Sets the order in which queued loads start, for example Priority.HIGH ahead of NORMAL.
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @Override
  public GlideRequest<TranscodeType> signature(
          Key key) {
    // A changed key forces a fresh load for a model whose content changed but whose identity did
    // not.
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
  }

  @Override
  public GlideRequest<TranscodeType> placeholder(int value) {
    // Shown from this resource id while the load is in progress.
    return (GlideRequest<TranscodeType>) super.placeholder(value);
  }

  @Override
  public GlideRequest<TranscodeType> apply(
          BaseRequestOptions<?> options) {
    // Merges the options set on the argument into this builder, where later values win.
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  @Override
  public GlideRequest<TranscodeType> decode(
          Class<?> resourceClass) {
    return (GlideRequest<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(
          DiskCacheStrategy strategy) {
    // Chooses what, if anything, is written to the disk cache, for example DiskCacheStrategy.NONE
    // to skip it.
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> downsample(
          DownsampleStrategy downsampleStrategy) {
    return (GlideRequest<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @Override
  public <T> GlideRequest<TranscodeType> set(Option<T> option,
      T value) {
    // Stores a typed decoder option, whose type the type parameter ties to the value.
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequest<TranscodeType> transform(
          Transformation<Bitmap> transformation) {
    // Replaces the bitmap transformation applied after decoding.
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }
}
