/*
 * Wraps layout_menu_image, a layout made of one ImageView that is itself the root. No children are
 * looked up, so getRoot is the only view exposed. Both inflate overloads funnel into bind, which
 * just validates and casts.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_common.R;

public final class LayoutMenuImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutMenuImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuImageBinding bind(@NonNull View rootView) {
    // This null test replaces the per-id checks that other bindings run, since this layout names
    // no child views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast demands an ImageView root; any other view type throws ClassCastException.
    return new LayoutMenuImageBinding((ImageView) rootView);
  }
}
