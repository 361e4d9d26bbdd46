/*
 * Binds the activity_mine_courselist layout, a RelativeLayout root holding a course RecyclerView,
 * a SmartRefreshLayout and a StateView, to one object with a non-null field for each. inflate
 * creates the tree, and bind looks up the three ids in order, throwing a NullPointerException with
 * the name of the first missing one.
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
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMineCourselistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewCourseList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * Only bind calls this, after checking each view argument against null.
   */
  private ActivityMineCourselistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewCourseList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.recyclerviewCourseList = recyclerviewCourseList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCourselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCourselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the inflater returns this layout's root instead of
    // the parent. A parent given here only provides layout params.
    View root = inflater.inflate(R.layout.activity_mine_courselist, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCourselistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview_course_list;
      RecyclerView recyclerviewCourseList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCourseList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The cast assumes the root of the inflated layout is a RelativeLayout; any other type
      // throws ClassCastException.
      return new ActivityMineCourselistBinding((RelativeLayout) rootView,
          recyclerviewCourseList, smartRefreshLayout, stateview);
    }
    // id holds the value assigned just before the failing lookup, so for a missing
    // smart_refresh_layout the message names that id, not stateview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
