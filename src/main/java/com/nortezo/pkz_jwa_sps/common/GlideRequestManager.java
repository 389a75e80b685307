package com.nortezo.pkz_jwa_sps.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * A {@link RequestManager} that creates {@link GlideRequest}s and wraps applied options in
 * {@link GlideOptions}.
 */
public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(
          Glide glide, Lifecycle lifecycle,
          RequestManagerTreeNode treeNode,
          Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Every typed request is built here. The casts in asBitmap(), asDrawable() and load(String) succeed only when the
   * superclass creates its requests through this method.
   */
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
          Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  public GlideRequest<Drawable> load(String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  /**
   * Plain options are copied into a new GlideOptions before being applied, so the GlideOptions
   * casts hold. GlideOptions instances pass through unchanged.
   */
  @Override
  protected void setRequestOptions(RequestOptions requestOptions) {
    super.setRequestOptions(!(requestOptions instanceof GlideOptions)
        ? new GlideOptions().apply(requestOptions)
        : requestOptions);
  }
}
