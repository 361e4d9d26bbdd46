/*
 * Binds the item_aicheck_detail layout to typed fields and expects a LinearLayout at its root. The
 * inflate overloads build the tree from the layout and hand the root to bind. bind resolves eleven
 * required children one by one and returns an instance holding them, or throws
 * NullPointerException with the resource name of the first child it cannot find. Callers then work
 * through the public final fields, which never change after construction.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

/**
 * Holds only view references, fixed at construction; it keeps no listeners or data of its own.
 */
public final class ItemAicheckDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearDetection;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvDetection;

  @NonNull
  public final TextView tvDetectionName;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvStandardNum;

  /**
   * Reached only from bind after all eleven lookups succeed, so every argument is non-null as
   * annotated.
   */
  private ItemAicheckDetailBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearDetection, @NonNull TextView tvAbnormal,
      @NonNull TextView tvCheck, @NonNull TextView tvCheckName, @NonNull TextView tvDetection,
      @NonNull TextView tvDetectionName, @NonNull TextView tvNormal, @NonNull TextView tvNum,
      @NonNull TextView tvStandard, @NonNull TextView tvStandardNum) {
    this.rootView = rootView;
    this.line = line;
    this.linearDetection = linearDetection;
    this.tvAbnormal = tvAbnormal;
    this.tvCheck = tvCheck;
    this.tvCheckName = tvCheckName;
    this.tvDetection = tvDetection;
    this.tvDetectionName = tvDetectionName;
    this.tvNormal = tvNormal;
    this.tvNum = tvNum;
    this.tvStandard = tvStandard;
    this.tvStandardNum = tvStandardNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, narrowing the ViewBinding return type.
    return rootView;
  }

  @NonNull
  public static ItemAicheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached, and the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAicheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root itself rather than
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_aicheck_detail, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps the return value the item's own root;
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAicheckDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup assigns id first, so a break leaves the id of the child that failed. For
      // example, if tv_num alone is absent, the message names tv_num even though eight children
      // were already found.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_detection;
      LinearLayout linearDetection = ViewBindings.findChildViewById(rootView, id);
      if (linearDetection == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      TextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_name;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tv_detection;
      TextView tvDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvDetection == null) {
        break missingId;
      }

      id = R.id.tv_detection_name;
      TextView tvDetectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionName == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_standard_num;
      TextView tvStandardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardNum == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is of
      // another type.
      return new ItemAicheckDetailBinding((LinearLayout) rootView, line, linearDetection,
          tvAbnormal, tvCheck, tvCheckName, tvDetection, tvDetectionName, tvNormal, tvNum,
          tvStandard, tvStandardNum);
    }
    // getResourceName gives the package-qualified name of the failed id; only the break paths
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
