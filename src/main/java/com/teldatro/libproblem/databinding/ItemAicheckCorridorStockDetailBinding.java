/*
 * Gives typed access to the views of the item_aicheck_corridor_stock_detail layout, whose root
 * must be a LinearLayout. Either inflate overload creates the view tree and passes its root to
 * bind. bind looks up eleven required children by id in a fixed order. If all are found, it wraps
 * them with the root in a new instance whose public final fields callers use directly. The first
 * absent id ends the lookup with a NullPointerException that names it.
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
 * Every field is final and assigned once, so an instance keeps the exact views found by the bind
 * call that built it.
 */
public final class ItemAicheckCorridorStockDetailBinding implements ViewBinding {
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
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationDescribe;

  @NonNull
  public final TextView tvFalseAppeal;

  @NonNull
  public final TextView tvStandardNum;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling this.
   */
  private ItemAicheckCorridorStockDetailBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearDetection, @NonNull TextView tvAbnormal,
      @NonNull TextView tvCheck, @NonNull TextView tvCheckName, @NonNull TextView tvDetection,
      @NonNull TextView tvDetectionName, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationDescribe, @NonNull TextView tvFalseAppeal,
      @NonNull TextView tvStandardNum) {
    this.rootView = rootView;
    this.line = line;
    this.linearDetection = linearDetection;
    this.tvAbnormal = tvAbnormal;
    this.tvCheck = tvCheck;
    this.tvCheckName = tvCheckName;
    this.tvDetection = tvDetection;
    this.tvDetectionName = tvDetectionName;
    this.tvDuration = tvDuration;
    this.tvDurationDescribe = tvDurationDescribe;
    this.tvFalseAppeal = tvFalseAppeal;
    this.tvStandardNum = tvStandardNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAicheckCorridorStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAicheckCorridorStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // parent, while attachment is left to the check below.
    View root = inflater.inflate(R.layout.item_aicheck_corridor_stock_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAicheckCorridorStockDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The label and the String local named missingId further down do not clash, as Java keeps
    // label names apart from variables.
    missingId: {
      id = R.id.line;
      // Lookups run in this order, so the error names the earliest absent id: with both tv_check
      // and tv_duration missing, the break fires at tv_check and the message names it.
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

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_describe;
      TextView tvDurationDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDescribe == null) {
        break missingId;
      }

      id = R.id.tv_false_appeal;
      TextView tvFalseAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvFalseAppeal == null) {
        break missingId;
      }

      id = R.id.tv_standard_num;
      TextView tvStandardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even with every child found.
      return new ItemAicheckCorridorStockDetailBinding((LinearLayout) rootView, line,
          linearDetection, tvAbnormal, tvCheck, tvCheckName, tvDetection, tvDetectionName,
          tvDuration, tvDurationDescribe, tvFalseAppeal, tvStandardNum);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // it into the package:type/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
