/*
 * Binds the item_main_plan_map_banner layout to typed fields: a LinearLayout root holding image
 * views, a RelativeLayout, a nested LinearLayout, a seek bar and four text views. inflate creates
 * the layout and passes it to bind. bind looks up the ten child IDs in a fixed order and throws at
 * the first missing one. The root must be a LinearLayout.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemMainPlanMapBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlagEnd;

  @NonNull
  public final ImageView ivFlagStart;

  @NonNull
  public final ImageView ivStartPlan;

  /**
   * Typed RelativeLayout, so the view under ll_map_progress must be a RelativeLayout. A view of
   * another class would throw ClassCastException when bind assigns it, not the missing-view error.
   */
  @NonNull
  public final RelativeLayout llMapProgress;

  @NonNull
  public final LinearLayout llProgressCombine;

  /**
   * Typed AppCompatSeekBar, so the view under sb_progress must be that class or a subclass.
   */
  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final TextView tvPlanEndName;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanProgress;

  @NonNull
  public final TextView tvPlanStartName;

  private ItemMainPlanMapBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlagEnd, @NonNull ImageView ivFlagStart, @NonNull ImageView ivStartPlan,
      @NonNull RelativeLayout llMapProgress, @NonNull LinearLayout llProgressCombine,
      @NonNull AppCompatSeekBar sbProgress, @NonNull TextView tvPlanEndName,
      @NonNull TextView tvPlanName, @NonNull TextView tvPlanProgress,
      @NonNull TextView tvPlanStartName) {
    this.rootView = rootView;
    this.ivFlagEnd = ivFlagEnd;
    this.ivFlagStart = ivFlagStart;
    this.ivStartPlan = ivStartPlan;
    this.llMapProgress = llMapProgress;
    this.llProgressCombine = llProgressCombine;
    this.sbProgress = sbProgress;
    this.tvPlanEndName = tvPlanEndName;
    this.tvPlanName = tvPlanName;
    this.tvPlanProgress = tvPlanProgress;
    this.tvPlanStartName = tvPlanStartName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPlanMapBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPlanMapBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the return value is the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_main_plan_map_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPlanMapBannerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the view just searched. For example,
      // if iv_flag_end and iv_flag_start are found but iv_start_plan is not, the exception names
      // iv_start_plan and the last seven IDs are not checked.
      id = R.id.iv_flag_end;
      ImageView ivFlagEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagEnd == null) {
        break missingId;
      }

      id = R.id.iv_flag_start;
      ImageView ivFlagStart = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagStart == null) {
        break missingId;
      }

      id = R.id.iv_start_plan;
      ImageView ivStartPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPlan == null) {
        break missingId;
      }

      id = R.id.ll_map_progress;
      RelativeLayout llMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (llMapProgress == null) {
        break missingId;
      }

      id = R.id.ll_progress_combine;
      LinearLayout llProgressCombine = ViewBindings.findChildViewById(rootView, id);
      if (llProgressCombine == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_plan_end_name;
      TextView tvPlanEndName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanEndName == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_progress;
      TextView tvPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanProgress == null) {
        break missingId;
      }

      id = R.id.tv_plan_start_name;
      TextView tvPlanStartName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStartName == null) {
        break missingId;
      }

      // All ten children were found. The LinearLayout cast fails with ClassCastException if the
      // root passed in is of another type.
      return new ItemMainPlanMapBannerBinding((LinearLayout) rootView, ivFlagEnd, ivFlagStart,
          ivStartPlan, llMapProgress, llProgressCombine, sbProgress, tvPlanEndName, tvPlanName,
          tvPlanProgress, tvPlanStartName);
    }
    // The exception message carries the ID's resource name, taken from the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
