/*
 * Binds the text item's span-aware text view and its shimmer container, and nulls both on unbind.
 */
package com.teldatro.im.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldatro.im.R;
import com.teldatro.im.widgets.ControlClickSpanTextView;

public final class IMItemTextView_ViewBinding implements Unbinder {
  private IMItemTextView target;

  public IMItemTextView_ViewBinding(IMItemTextView target, View source) {
    this.target = target;

    // This lookup is optional, so tvText is null in a layout without tv_text.
    target.tvText = Utils.findOptionalViewAsType(source, R.id.tv_text, "field 'tvText'", ControlClickSpanTextView.class);
    // The shimmer is required, unlike the text view, so its absence throws during binding.
    target.shimmer = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    IMItemTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.shimmer = null;
  }
}
