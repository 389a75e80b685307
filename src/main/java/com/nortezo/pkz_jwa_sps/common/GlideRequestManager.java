package com.nortezo.pkz_jwa_sps.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.g.a.c.i_2;
import d.g.a.e_2;
import d.g.a.f.f_2;

/**
 * A {@link d.g.a.o} that creates {@link GlideRequest}s and wraps applied options in
 * {@link GlideOptions}.
 */
public class GlideRequestManager extends d.g.a.o {
  public GlideRequestManager(
          e_2 glide, i_2 lifecycle,
          d.g.a.c.o treeNode,
          Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Every typed request is built here. The casts in b(), c() and a(String) succeed only when the
   * superclass creates its requests through this method.
   */
  @Override
  public <ResourceType> GlideRequest<ResourceType> a(
          Class<ResourceType> resourceClass) {
    return new GlideRequest<>(d_4, this, resourceClass, e);
  }

  @Override
  public GlideRequest<Bitmap> b() {
    return (GlideRequest<Bitmap>) super.b();
  }

  @Override
  public GlideRequest<Drawable> c() {
    return (GlideRequest<Drawable>) super.c();
  }

  @Override
  public GlideRequest<Drawable> a(String string) {
    return (GlideRequest<Drawable>) super.a(string);
  }

  /**
   * Plain options are copied into a new GlideOptions before being applied, so the GlideOptions
   * casts hold. GlideOptions instances pass through unchanged.
   */
  @Override
  protected void a(f_2 requestOptions) {
    super.a(!(requestOptions instanceof GlideOptions)
        ? new GlideOptions().a(requestOptions)
        : requestOptions);
  }
}
