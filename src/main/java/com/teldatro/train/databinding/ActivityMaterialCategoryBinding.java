/*
 * Maps the views of the activity_material_category layout onto typed final fields. inflate creates
 * the tree without attaching it, adds it to the parent only when asked, and passes the root to
 * bind. bind looks up seven required children in a fixed order, throws naming the first absent
 * one, and otherwise builds the binding through the private constructor. The StateView field comes
 * from the project's own widget package.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;

/**
 * Only bind creates instances, so every field is checked non-null before it is stored.
 */
public final class ActivityMaterialCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flCategoryContainer;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat rlDetailNavigator;

  @NonNull
  public final StateView svState;

  @NonNull
  public final TextView tvGlobalSearch;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ActivityMaterialCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flCategoryContainer, @NonNull FrameLayout flSearch,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat rlDetailNavigator,
      @NonNull StateView svState, @NonNull TextView tvGlobalSearch, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flCategoryContainer = flCategoryContainer;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.rlDetailNavigator = rlDetailNavigator;
    this.svState = svState;
    this.tvGlobalSearch = tvGlobalSearch;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root, which callers attach or display.
    return rootView;
  }

  @NonNull
  public static ActivityMaterialCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind needs. A given parent only
    // shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_material_category, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialCategoryBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view. The order
      // below decides which id is reported when several are absent.
      id = R.id.fl_category_container;
      FrameLayout flCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCategoryContainer == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_detail_navigator;
      LinearLayoutCompat rlDetailNavigator = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailNavigator == null) {
        break missingId;
      }

      id = R.id.sv_state;
      // Binds to the project's StateView type. A view with this id of another class fails on
      // assignment with ClassCastException.
      StateView svState = ViewBindings.findChildViewById(rootView, id);
      if (svState == null) {
        break missingId;
      }

      id = R.id.tv_global_search;
      TextView tvGlobalSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalSearch == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. Casting the root throws ClassCastException if
      // it is not a LinearLayoutCompat.
      return new ActivityMaterialCategoryBinding((LinearLayoutCompat) rootView, flCategoryContainer,
          flSearch, ivBack, rlDetailNavigator, svState, tvGlobalSearch, viewDivider);
    }
    // Reports the package:type/entry name of the first missing id, turning an incomplete layout
    // into an immediate failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
