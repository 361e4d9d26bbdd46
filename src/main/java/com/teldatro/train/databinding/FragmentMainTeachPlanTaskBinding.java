/*
 * Binds fragment_main_teach_plan_task, whose SmartRefreshLayout root holds a list and a StateView.
 * inflate creates the tree, and bind checks both children before building the instance. Because
 * the root is cast rather than looked up, smartRefreshLayout and rootView are the same object.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainTeachPlanTaskBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvStudyNewPlan;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentMainTeachPlanTaskBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvStudyNewPlan, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvStudyNewPlan = rvStudyNewPlan;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTeachPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTeachPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects. Attaching,
    // when requested, is left to addView.
    View root = inflater.inflate(R.layout.fragment_main_teach_plan_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTeachPlanTaskBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the exception naming its id.
    int id;
    missingId: {
      // Lookups run in this order, so if both children are absent the exception names
      // rv_study_new_plan, the first one tried.
      id = R.id.rv_study_new_plan;
      RecyclerView rvStudyNewPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyNewPlan == null) {
        break missingId;
      }

      // This cast succeeds only when the layout root is a SmartRefreshLayout. Any other root type
      // throws ClassCastException rather than the missing-view exception.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      return new FragmentMainTeachPlanTaskBinding((SmartRefreshLayout) rootView, rvStudyNewPlan,
          smartRefreshLayout, stateview);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
