/*
 * Gives typed access to the three child views of layout_nest_category_material under a
 * LinearLayout root: two plain views and a ViewPager2. inflate produces the view tree and passes
 * its root to bind. bind resolves each child by ID and throws if one is missing, so callers can
 * use the public fields without null checks.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldatro.train.R;

/**
 * This class was generated from one of the following layouts:
 * <ul>
 * <li>{@code R.layout.layout_nest_category_material}</li>
 * </ul>
 */
public final class LayoutNestCategoryMaterialBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class declared for view_divider is accepted, and the same
   * holds for view_mask below.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewMask;

  /**
   * The view with this ID must be a ViewPager2 or a subclass; otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 vpFilterLayout;

  private LayoutNestCategoryMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull View viewDivider, @NonNull View viewMask, @NonNull ViewPager2 vpFilterLayout) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
    this.viewMask = viewMask;
    this.vpFilterLayout = vpFilterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNestCategoryMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNestCategoryMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_nest_category_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNestCategoryMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order, and the first absent one ends the block. If only
    // vp_filter_layout is missing, two lookups succeed and the exception names vp_filter_layout.
    missingId: {
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.vp_filter_layout;
      ViewPager2 vpFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpFilterLayout == null) {
        break missingId;
      }

      return new LayoutNestCategoryMaterialBinding((LinearLayout) rootView, viewDivider, viewMask,
          vpFilterLayout);
    }
    // The numeric ID left over from the failed step is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
