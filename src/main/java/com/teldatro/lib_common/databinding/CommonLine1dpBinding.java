/*
 * Binds a layout holding a single divider view. Its only inflate overload inflates straight into a
 * required parent, and that parent, not the inflated view, becomes the binding's root.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class CommonLine1dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewDivider;

  private CommonLine1dpBinding(@NonNull View rootView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLine1dpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views and returns parent, which
    // is why bind receives parent and searches it for view_divider.
    inflater.inflate(R.layout.common_line_1dp, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonLine1dpBinding bind(@NonNull View rootView) {
    View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);
    if (viewDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.view_divider)));
    }
    return new CommonLine1dpBinding(rootView, viewDivider);
  }
}
