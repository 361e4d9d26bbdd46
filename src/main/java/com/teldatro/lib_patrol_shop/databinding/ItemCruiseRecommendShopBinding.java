/*
 * Inflates item_cruise_recommend_shop, or wraps an inflated copy, and keeps typed references to
 * its ConstraintLayout root and eight children: two ImageViews, a LinearLayout, a TagFlowLayout,
 * three TextViews and a plain View. The root appears twice, through getRoot() and as clItem. Both
 * inflate overloads end in bind, which looks up the children by id in a fixed order and calls the
 * private constructor only when every one is found.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemCruiseRecommendShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llRecommendScore;

  @NonNull
  public final TagFlowLayout tlShopStatus;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShopName;

  /**
   * Typed as plain View, so any view class under v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  private ItemCruiseRecommendShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivCollect, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llRecommendScore, @NonNull TagFlowLayout tlShopStatus,
      @NonNull TextView tvDistance, @NonNull TextView tvScore, @NonNull TextView tvShopName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivCollect = ivCollect;
    this.ivLogo = ivLogo;
    this.llRecommendScore = llRecommendScore;
    this.tlShopStatus = tlShopStatus;
    this.tvDistance = tvDistance;
    this.tvScore = tvScore;
    this.tvShopName = tvShopName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseRecommendShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseRecommendShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cruise_recommend_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseRecommendShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Runs before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException before a single lookup, and clItem can never be the reported missing
      // view.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_recommend_score;
      LinearLayout llRecommendScore = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendScore == null) {
        break missingId;
      }

      id = R.id.tl_shop_status;
      // Assigning to TagFlowLayout checks the found view's class, so a view of another type under
      // tl_shop_status throws ClassCastException instead of being reported missing.
      TagFlowLayout tlShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tlShopStatus == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemCruiseRecommendShopBinding((ConstraintLayout) rootView, clItem, ivCollect,
          ivLogo, llRecommendScore, tlShopStatus, tvDistance, tvScore, tvShopName, vDivider);
    }
    // For instance, if everything through tv_score is found but tv_shop_name is absent, id holds
    // that id and the message ends in package:id/tv_shop_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
