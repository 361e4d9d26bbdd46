/*
 * Binds the category-material popup layout to typed fields: a LinearLayout root holding a divider,
 * a mask view and a ViewPager2. The inflate methods build the tree and delegate to bind. bind
 * looks up the children in the order divider, mask, pager and returns an instance only when each
 * one exists. Otherwise it throws, naming the first ID that was not found.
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

public final class PopCategoryMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewMask;

  @NonNull
  public final ViewPager2 vpFilterLayout;

  private PopCategoryMaterialBinding(@NonNull LinearLayout rootView, @NonNull View viewDivider,
                                     @NonNull View viewMask, @NonNull ViewPager2 vpFilterLayout) {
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
  public static PopCategoryMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCategoryMaterialBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but false for attaching, so bind receives this
    // layout's LinearLayout root rather than parent; attaching, when requested, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_category_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCategoryMaterialBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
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

      // The cast runs only after all three children were found, and throws ClassCastException if
      // the root is not a LinearLayout.
      return new PopCategoryMaterialBinding((LinearLayout) rootView, viewDivider, viewMask,
          vpFilterLayout);
    }
    // id is whichever of the three lookups failed first, so a missing mask with a present divider
    // reports the view_mask entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
