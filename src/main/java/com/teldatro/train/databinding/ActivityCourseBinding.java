/*
 * Holds typed references to the five views that a course-list layout must contain, plus its
 * RelativeLayout root. inflate creates the layout and hands its root to bind. bind looks up each
 * view by id and either builds the holder with all five or throws an exception naming the first
 * view it could not find. All fields are final, so the holder never changes once built.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewCourseList;

  @NonNull
  public final RecyclerView recyclerviewCourseListTab;

  @NonNull
  public final RelativeLayout rlCourselistTab;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private ActivityCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewCourseList,
      @NonNull RecyclerView recyclerviewCourseListTab, @NonNull RelativeLayout rlCourselistTab,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.recyclerviewCourseList = recyclerviewCourseList;
    this.recyclerviewCourseListTab = recyclerviewCourseListTab;
    this.rlCourselistTab = rlCourselistTab;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout parameters,
    // while the add happens separately below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; a failed check breaks out of the
    // labeled block with that name still set.
    String missingId;
    missingId: {
      missingId = "recyclerviewCourseList";
      // The checks run in this order, so if both recyclerview_course_list and stateview are
      // absent, the message names recyclerviewCourseList.
      RecyclerView recyclerviewCourseList = rootView.findViewById(R.id.recyclerview_course_list);
      if (recyclerviewCourseList == null) {
        break missingId;
      }

      missingId = "recyclerviewCourseListTab";
      RecyclerView recyclerviewCourseListTab = rootView.findViewById(R.id.recyclerview_course_list_tab);
      if (recyclerviewCourseListTab == null) {
        break missingId;
      }

      missingId = "rlCourselistTab";
      RelativeLayout rlCourselistTab = rootView.findViewById(R.id.rl_courselist_tab);
      if (rlCourselistTab == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "stateview";
      StateView stateview = rootView.findViewById(R.id.stateview);
      if (stateview == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCourseBinding((RelativeLayout) rootView, recyclerviewCourseList,
          recyclerviewCourseListTab, rlCourselistTab, smartRefreshLayout, stateview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
