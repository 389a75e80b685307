package com.nortezo.pkz_jwa_sps.common;

import android.graphics.Bitmap;

import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.i_2;

import d.g.a.f.a_2;
import d.g.a.f.f_2;

/**
 * Request options whose overridden calls return this type.
 */
public final class GlideOptions extends f_2 implements Cloneable {
  /**
   * Each override only re-types the superclass result. A cast throws ClassCastException if the
   * superclass returns anything other than a GlideOptions. GlideRequestManager wraps plain options
   * for that reason.
   */
  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions a() {
    return (GlideOptions) super.a();
  }

  @Override
  public GlideOptions a(float sizeMultiplier) {
    return (GlideOptions) super.a(sizeMultiplier);
  }

  /**
   * Unlike the others, this ignores the superclass result and returns this, so no cast is needed.
   */
  @Override
  public GlideOptions D() {
    super.D();
    return this;
  }

  @Override
  public GlideOptions E() {
    return (GlideOptions) super.E();
  }

  @Override
  public GlideOptions G() {
    return (GlideOptions) super.G();
  }

  @Override
  public GlideOptions F() {
    return (GlideOptions) super.F();
  }

  @Override
  public GlideOptions b(int overrideWidth, int overrideHeight) {
    return (GlideOptions) super.b(overrideWidth, overrideHeight);
  }

  @Override
  public GlideOptions b(boolean isCacheable) {
    return (GlideOptions) super.b(isCacheable);
  }

  @Override
  public GlideOptions a(d.g.a.j priority) {
    return (GlideOptions) super.a(priority);
  }

  @Override
  public GlideOptions a(g_2 key) {
    return (GlideOptions) super.a(key);
  }

  @Override
  public GlideOptions a(boolean useAnimationPool) {
    return (GlideOptions) super.a(useAnimationPool);
  }

  @Override
  public GlideOptions d(int value) {
    return (GlideOptions) super.d(value);
  }

  @Override
  public GlideOptions a(a_2<?> options) {
    return (GlideOptions) super.a(options);
  }

  @Override
  public GlideOptions a(Class<?> resourceClass) {
    return (GlideOptions) super.a(resourceClass);
  }

  @Override
  public GlideOptions a(com.bumptech.glide.load.b.s strategy) {
    return (GlideOptions) super.a(strategy);
  }

  @Override
  public GlideOptions a(com.bumptech.glide.load.d.a.j downsampleStrategy) {
    return (GlideOptions) super.a(downsampleStrategy);
  }

  @Override
  public <T> GlideOptions a(i_2<T> option, T value) {
    return (GlideOptions) super.a(option, value);
  }

  @Override
  public GlideOptions a(com.bumptech.glide.load.m<Bitmap> transformation) {
    return (GlideOptions) super.a(transformation);
  }
}
