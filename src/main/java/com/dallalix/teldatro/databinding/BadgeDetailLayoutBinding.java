/*
 * Holds typed references to the five views of the badge_detail_layout (a Button, two ImageViews
 * and two TextViews) under a ConstraintLayout root. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each child by id and returns a binding only when all
 * five are present, so no field is ever null. Callers then reach the views through the public
 * final fields and the root through getRoot; none of them is reassigned after construction.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class BadgeDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBadgeShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final TextView tvCatchTime;

  private BadgeDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBadgeShare, @NonNull ImageView ivBack, @NonNull ImageView ivBadge,
      @NonNull TextView tvBadgeName, @NonNull TextView tvCatchTime) {
    this.rootView = rootView;
    this.btnBadgeShare = btnBadgeShare;
    this.ivBack = ivBack;
    this.ivBadge = ivBadge;
    this.tvBadgeName = tvBadgeName;
    this.tvCatchTime = tvCatchTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, so bind receives the
    // ConstraintLayout while parent still supplies layout params; attaching happens separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.badge_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves it naming the first missing view in
    // lookup order, from btn_badge_share through tv_catch_time.
    missingId: {
      id = R.id.btn_badge_share;
      // findChildViewById searches the views below rootView, so a root that itself carries this id
      // would not count as a match.
      Button btnBadgeShare = ViewBindings.findChildViewById(rootView, id);
      if (btnBadgeShare == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_badge_name;
      TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tv_catch_time;
      TextView tvCatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCatchTime == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new BadgeDetailLayoutBinding((ConstraintLayout) rootView, btnBadgeShare, ivBack,
          ivBadge, tvBadgeName, tvCatchTime);
    }
    // Example: if only iv_back is absent, id is R.id.iv_back and the message ends with its full
    // resource name in package:id/iv_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
