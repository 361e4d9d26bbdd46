/*
 * Binds the photo item's image view and its shimmer placeholder container, both required, and
 * clears them when unbound.
 */
package com.teldatro.im.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldatro.im.R;

public final class IMItemPhotoView_ViewBinding implements Unbinder {
  private IMItemPhotoView target;

  public IMItemPhotoView_ViewBinding(IMItemPhotoView target, View source) {
    this.target = target;

    // Throws at bind time if the item layout lacks iv_pic or if that view is not an ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.shimmer = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    IMItemPhotoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.shimmer = null;
  }
}
