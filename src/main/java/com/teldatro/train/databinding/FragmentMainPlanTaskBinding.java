/*
 * Ties the fragment_main_plan_task layout to typed view fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and passes them all to the
 * private constructor. The root must itself be a SmartRefreshLayout, and that one object fills
 * both rootView and smartRefreshLayout. Every field is final and set once, so a binding stays tied
 * to the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainPlanTaskBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed so callers need no cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivOvertimeCount;

  @NonNull
  public final LinearLayoutCompat llOvertimeLayout;

  @NonNull
  public final RecyclerView rvOvertimePlan;

  @NonNull
  public final RecyclerView rvStudyNewPlan;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvOvertimeCount;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentMainPlanTaskBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivOvertimeCount, @NonNull LinearLayoutCompat llOvertimeLayout,
      @NonNull RecyclerView rvOvertimePlan, @NonNull RecyclerView rvStudyNewPlan,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvOvertimeCount) {
    this.rootView = rootView;
    this.ivOvertimeCount = ivOvertimeCount;
    this.llOvertimeLayout = llOvertimeLayout;
    this.rvOvertimePlan = rvOvertimePlan;
    this.rvStudyNewPlan = rvStudyNewPlan;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvOvertimeCount = tvOvertimeCount;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs rather
    // than the parent. The parent, when given, only supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_main_plan_task, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPlanTaskBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the exception naming its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. For example, if iv_overtime_count exists but ll_overtime_layout does not, the
      // exception names ll_overtime_layout and the later lookups never run.
      id = R.id.iv_overtime_count;
      ImageView ivOvertimeCount = ViewBindings.findChildViewById(rootView, id);
      if (ivOvertimeCount == null) {
        break missingId;
      }

      id = R.id.ll_overtime_layout;
      LinearLayoutCompat llOvertimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOvertimeLayout == null) {
        break missingId;
      }

      id = R.id.rv_overtime_plan;
      RecyclerView rvOvertimePlan = ViewBindings.findChildViewById(rootView, id);
      if (rvOvertimePlan == null) {
        break missingId;
      }

      id = R.id.rv_study_new_plan;
      RecyclerView rvStudyNewPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyNewPlan == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type throws ClassCastException here, after the
      // four lookups above have succeeded, instead of the missing-view exception.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_overtime_count;
      TextView tvOvertimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeCount == null) {
        break missingId;
      }

      return new FragmentMainPlanTaskBinding((SmartRefreshLayout) rootView, ivOvertimeCount,
          llOvertimeLayout, rvOvertimePlan, rvStudyNewPlan, smartRefreshLayout, stateview,
          tvOvertimeCount);
    }
    // getResourceName returns the full package:id/entry form, so a failed last lookup reports an
    // entry ending in id/tv_overtime_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
