/*
 * Gives typed access to the arrow icon, the "more" row and five text views of the exam overview
 * layout, so callers don't look views up by id. An instance comes from one of two paths. Either an
 * inflate overload builds the tree from the layout resource and hands it to bind, or the caller
 * passes an already inflated tree straight to bind. bind resolves all seven children by id in a
 * fixed order and builds the holder only once every one is found, so an instance never holds a
 * null view.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class LayoutReportCenterExamOverviewDataBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, whose return type is narrowed to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayoutCompat llMore;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvExamNewCount;

  @NonNull
  public final TextView tvExamPassRate;

  @NonNull
  public final TextView tvExamPersonCount;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private LayoutReportCenterExamOverviewDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayoutCompat llMore,
      @NonNull TextView tvDisplayName, @NonNull TextView tvExamNewCount,
      @NonNull TextView tvExamPassRate, @NonNull TextView tvExamPersonCount,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.llMore = llMore;
    this.tvDisplayName = tvDisplayName;
    this.tvExamNewCount = tvExamNewCount;
    this.tvExamPassRate = tvExamPassRate;
    this.tvExamPersonCount = tvExamPersonCount;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCenterExamOverviewDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's own
    // layout attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCenterExamOverviewDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent rather than
    // the layout's root, and bind would then cast and search the wrong view; the parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_report_center_exam_overview_data, parent, false);
    if (attachToParent) {
      // Although parent is marked @Nullable, calling with attachToParent true and a null parent
      // throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCenterExamOverviewDataBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its id for the error message.
    int id;
    // Each step sets id before its lookup and breaks out on the first null, so this order decides
    // which id is reported. If both ll_more and tv_more are missing, the message names ll_more.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayoutCompat llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_exam_new_count;
      TextView tvExamNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNewCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rate;
      TextView tvExamPassRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRate == null) {
        break missingId;
      }

      id = R.id.tv_exam_person_count;
      TextView tvExamPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here, even after every child was found.
      return new LayoutReportCenterExamOverviewDataBinding((LinearLayoutCompat) rootView,
          ivArrowRight, llMore, tvDisplayName, tvExamNewCount, tvExamPassRate, tvExamPersonCount,
          tvMore);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
