/*
 * Holds typed references to the views of the layout_static_person_exam_data layout, so callers
 * reach them without their own id lookups. Both inflate overloads create the view tree and pass
 * its root to bind. bind looks up eleven required children by id and hands them, with the root
 * cast to LinearLayoutCompat, to the private constructor. A binding can only be obtained through
 * inflate or bind, and every field is set once and never changes afterwards. If any child is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.train.R;

/**
 * A view binding for {@code layout/layout_static_person_exam_data.xml}.
 */
@SuppressWarnings("all")
public final class LayoutStaticPersonExamDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind assigns it the same view it searched, so
   * every child field points into the tree below this root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayoutCompat llAllTaskCountLayout;

  @NonNull
  public final LinearLayoutCompat llMore;

  /**
   * Declared as the chart library's PieChart type, so bind fails with a ClassCastException rather
   * than a null if the view under pct_task is of another class.
   */
  @NonNull
  public final PieChart pctTask;

  @NonNull
  public final RelativeLayout rlGrowth;

  @NonNull
  public final TextView tvAllTaskCount;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvExamFinishRate;

  @NonNull
  public final TextView tvExamPersonCount;

  @NonNull
  public final TextView tvExamPersonCountShowName;

  @NonNull
  public final TextView tvMore;

  private LayoutStaticPersonExamDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayoutCompat llAllTaskCountLayout,
      @NonNull LinearLayoutCompat llMore, @NonNull PieChart pctTask,
      @NonNull RelativeLayout rlGrowth, @NonNull TextView tvAllTaskCount,
      @NonNull TextView tvDisplayName, @NonNull TextView tvExamFinishRate,
      @NonNull TextView tvExamPersonCount, @NonNull TextView tvExamPersonCountShowName,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.llAllTaskCountLayout = llAllTaskCountLayout;
    this.llMore = llMore;
    this.pctTask = pctTask;
    this.rlGrowth = rlGrowth;
    this.tvAllTaskCount = tvAllTaskCount;
    this.tvDisplayName = tvDisplayName;
    this.tvExamFinishRate = tvExamFinishRate;
    this.tvExamPersonCount = tvExamPersonCount;
    this.tvExamPersonCountShowName = tvExamPersonCountShowName;
    this.tvMore = tvMore;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type; the returned view is the top of the tree
   * that the public fields point into.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false yields a detached root with no parent-supplied layout
   * parameters.
   */
  @NonNull
  public static LayoutStaticPersonExamDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaticPersonExamDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_static_person_exam_data, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // view is added only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaticPersonExamDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Setting id before each lookup lets the throw below name the first missing child in this
      // order. For example, with both tv_display_name and tv_more absent, the message names
      // tv_display_name.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_all_task_count_layout;
      LinearLayoutCompat llAllTaskCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAllTaskCountLayout == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayoutCompat llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.pct_task;
      PieChart pctTask = ViewBindings.findChildViewById(rootView, id);
      if (pctTask == null) {
        break missingId;
      }

      id = R.id.rl_growth;
      RelativeLayout rlGrowth = ViewBindings.findChildViewById(rootView, id);
      if (rlGrowth == null) {
        break missingId;
      }

      id = R.id.tv_all_task_count;
      TextView tvAllTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_exam_finish_rate;
      TextView tvExamFinishRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExamFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_exam_person_count;
      TextView tvExamPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_person_count_show_name;
      TextView tvExamPersonCountShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPersonCountShowName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout's root to be a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new LayoutStaticPersonExamDataBinding((LinearLayoutCompat) rootView, ivArrowRight,
          llAllTaskCountLayout, llMore, pctTask, rlGrowth, tvAllTaskCount, tvDisplayName,
          tvExamFinishRate, tvExamPersonCount, tvExamPersonCountShowName, tvMore);
    }
    // getResourceName gives a package:type/entry string, so a missing tv_more yields a message
    // ending in ':id/tv_more' instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
