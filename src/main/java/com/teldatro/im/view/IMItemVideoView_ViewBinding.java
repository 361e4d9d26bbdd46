/*
 * Binds the video item's thumbnail, play icon, duration text and shimmer container, and clears all
 * four on unbind.
 */
package com.teldatro.im.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldatro.im.R;

public final class IMItemVideoView_ViewBinding implements Unbinder {
  private IMItemVideoView target;

  public IMItemVideoView_ViewBinding(IMItemVideoView target, View source) {
    this.target = target;

    // The thumbnail, play icon and time lookups are optional. Any of them may be left null when
    // the layout omits it.
    target.ivThumb = Utils.findOptionalViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.ivPlay = Utils.findOptionalViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Only the shimmer container must exist, and a missing shimmer id throws at bind time.
    target.shimmer = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    IMItemVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.ivPlay = null;
    target.tvTime = null;
    target.shimmer = null;
  }
}
