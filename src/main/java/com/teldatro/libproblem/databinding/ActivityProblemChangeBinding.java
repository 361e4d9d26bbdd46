/*
 * Binds the activity_problem_change layout, whose root is a RelativeLayout, to nine required child
 * views held in final fields. inflate builds the tree and hands its root to bind. bind resolves
 * the ids in field order and throws NullPointerException naming the first one absent. A binding is
 * returned only once all nine were found.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ActivityProblemChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDataManage;

  @NonNull
  public final FrameLayout flWorkBench;

  @NonNull
  public final ImageView ivDataManagement;

  @NonNull
  public final ImageView ivWorkBench;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDataManagement;

  @NonNull
  public final LinearLayout llWorkBench;

  @NonNull
  public final TextView tvDataManagement;

  @NonNull
  public final TextView tvWorkBench;

  /**
   * Only bind calls this, after each lookup returned non-null, which is what keeps the NonNull
   * fields true.
   */
  private ActivityProblemChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDataManage, @NonNull FrameLayout flWorkBench,
      @NonNull ImageView ivDataManagement, @NonNull ImageView ivWorkBench,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDataManagement,
      @NonNull LinearLayout llWorkBench, @NonNull TextView tvDataManagement,
      @NonNull TextView tvWorkBench) {
    this.rootView = rootView;
    this.flDataManage = flDataManage;
    this.flWorkBench = flWorkBench;
    this.ivDataManagement = ivDataManagement;
    this.ivWorkBench = ivWorkBench;
    this.llBottom = llBottom;
    this.llDataManagement = llDataManagement;
    this.llWorkBench = llWorkBench;
    this.tvDataManagement = tvDataManagement;
    this.tvWorkBench = tvWorkBench;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed to RelativeLayout, the type bind casts the root to.
    return rootView;
  }

  @NonNull
  public static ActivityProblemChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever the flag, so root is the layout's own
    // RelativeLayout and not parent.
    View root = inflater.inflate(R.layout.activity_problem_change, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only way to reach the throw below, and id then holds the
    // last id tried, which is the missing one. If fl_data_manage and fl_work_bench resolve but
    // iv_data_management does not, iv_work_bench and the later views are never looked up.
    missingId: {
      id = R.id.fl_data_manage;
      FrameLayout flDataManage = ViewBindings.findChildViewById(rootView, id);
      if (flDataManage == null) {
        break missingId;
      }

      id = R.id.fl_work_bench;
      FrameLayout flWorkBench = ViewBindings.findChildViewById(rootView, id);
      if (flWorkBench == null) {
        break missingId;
      }

      id = R.id.iv_data_management;
      ImageView ivDataManagement = ViewBindings.findChildViewById(rootView, id);
      if (ivDataManagement == null) {
        break missingId;
      }

      id = R.id.iv_work_bench;
      ImageView ivWorkBench = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkBench == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_data_management;
      LinearLayout llDataManagement = ViewBindings.findChildViewById(rootView, id);
      if (llDataManagement == null) {
        break missingId;
      }

      id = R.id.ll_work_bench;
      LinearLayout llWorkBench = ViewBindings.findChildViewById(rootView, id);
      if (llWorkBench == null) {
        break missingId;
      }

      id = R.id.tv_data_management;
      TextView tvDataManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvDataManagement == null) {
        break missingId;
      }

      id = R.id.tv_work_bench;
      TextView tvWorkBench = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkBench == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout throws ClassCastException here, even after
      // all nine lookups succeeded.
      return new ActivityProblemChangeBinding((RelativeLayout) rootView, flDataManage, flWorkBench,
          ivDataManagement, ivWorkBench, llBottom, llDataManagement, llWorkBench, tvDataManagement,
          tvWorkBench);
    }
    // Turns the numeric id into its readable resource name for the message, which in the example
    // above ends in id/iv_data_management.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
