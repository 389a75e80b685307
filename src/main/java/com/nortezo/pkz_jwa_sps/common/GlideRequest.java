package com.nortezo.pkz_jwa_sps.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.i_2;

import d.g.a.e_2;
import d.g.a.f.a_2;

/**
 * A {@link d.g.a.m} whose overridden calls return this type.
 *
 * @param <TranscodeType> The type of resource that will be loaded.
 */
public class GlideRequest<TranscodeType> extends d.g.a.m<TranscodeType> implements Cloneable {
  /**
   * Built by GlideRequestManager.a(Class).
   */
  GlideRequest(
          e_2 glide, d.g.a.o requestManager, Class<TranscodeType> transcodeClass,
          Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * This override and the two model overloads below call super and return this, so they hold
   * whatever the superclass returns. Every other override casts the superclass result and needs it
   * to be a GlideRequest, or a ClassCastException follows.
   */
  @Override
  public GlideRequest<TranscodeType> a(
          d.g.a.f.e_2<TranscodeType> requestListener) {
    super.a(requestListener);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(
          Object model) {
    super.a(model);
    return this;
  }

  /**
   * A String argument resolves to this overload rather than a(Object).
   */
  @Override
  public GlideRequest<TranscodeType> a(
          String model) {
    super.a(model);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> clone() {
    // The cast holds only if the superclass copy keeps the GlideRequest runtime class.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequest<TranscodeType> a(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
  }

  @Override
  public GlideRequest<TranscodeType> E() {
    return (GlideRequest<TranscodeType>) super.E();
  }

  @Override
  public GlideRequest<TranscodeType> G() {
    return (GlideRequest<TranscodeType>) super.G();
  }

  @Override
  public GlideRequest<TranscodeType> F() {
    return (GlideRequest<TranscodeType>) super.F();
  }

  @Override
  public GlideRequest<TranscodeType> b(int overrideWidth, int overrideHeight) {
    return (GlideRequest<TranscodeType>) super.b(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequest<TranscodeType> b(boolean isCacheable) {
    return (GlideRequest<TranscodeType>) super.b(isCacheable);
  }

  @Override
  public GlideRequest<TranscodeType> a(
          d.g.a.j priority) {
    return (GlideRequest<TranscodeType>) super.a(priority);
  }

  @Override
  public GlideRequest<TranscodeType> a(
          g_2 key) {
    return (GlideRequest<TranscodeType>) super.a(key);
  }

  @Override
  public GlideRequest<TranscodeType> a(boolean useAnimationPool) {
    return (GlideRequest<TranscodeType>) super.a(useAnimationPool);
  }

  @Override
  public GlideRequest<TranscodeType> d(int value) {
    return (GlideRequest<TranscodeType>) super.d(value);
  }

  @Override
  public GlideRequest<TranscodeType> a(
          a_2<?> options) {
    return (GlideRequest<TranscodeType>) super.a(options);
  }

  @Override
  public GlideRequest<TranscodeType> a(
          Class<?> resourceClass) {
    return (GlideRequest<TranscodeType>) super.a(resourceClass);
  }

  @Override
  public GlideRequest<TranscodeType> a(
          com.bumptech.glide.load.b.s strategy) {
    return (GlideRequest<TranscodeType>) super.a(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> a(
          com.bumptech.glide.load.d.a.j downsampleStrategy) {
    return (GlideRequest<TranscodeType>) super.a(downsampleStrategy);
  }

  @Override
  public <T> GlideRequest<TranscodeType> a(i_2<T> option,
      T value) {
    return (GlideRequest<TranscodeType>) super.a(option, value);
  }

  @Override
  public GlideRequest<TranscodeType> a(
          com.bumptech.glide.load.m<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.a(transformation);
  }
}
