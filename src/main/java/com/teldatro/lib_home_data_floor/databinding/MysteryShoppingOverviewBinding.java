/*
 * Binds the mystery_shopping_overview layout: two ImageViews and a title TextView under a
 * LinearLayout root, plus an included sub-layout exposed as its own HomeItemChooseContentBinding.
 * The inflate methods pass the tree to bind, which resolves the plain views first and then binds
 * the included view. The nested bind runs only after all outer lookups have succeeded.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class MysteryShoppingOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the nested binding rather than the raw included view, so callers reach the included
   * layout's children through its fields.
   */
  @NonNull
  public final HomeItemChooseContentBinding viewChooseDate;

  private MysteryShoppingOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLoadingAnim, @NonNull TextView tvTitle,
      @NonNull HomeItemChooseContentBinding viewChooseDate) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvTitle = tvTitle;
    this.viewChooseDate = viewChooseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysteryShoppingOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysteryShoppingOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.mystery_shopping_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysteryShoppingOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id set to the id not found; the nested bind is reached only after
    // all four outer ids are present.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_choose_date;
      // Fetched as a plain View because only its presence is checked here; its children are left
      // to the nested bind.
      View viewChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseDate == null) {
        break missingId;
      }
      // Not inside a try, so any exception from the nested bind propagates from this call instead
      // of going through the missingId block.
      HomeItemChooseContentBinding binding_viewChooseDate = HomeItemChooseContentBinding.bind(viewChooseDate);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MysteryShoppingOverviewBinding((LinearLayout) rootView, ivIcon, ivLoadingAnim,
          tvTitle, binding_viewChooseDate);
    }
    // Names only outer ids; a failure inside the nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
