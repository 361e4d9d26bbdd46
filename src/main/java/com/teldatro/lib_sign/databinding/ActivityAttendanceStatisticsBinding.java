/*
 * Binds the activity_attendance_statistics layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the tree and passes the root to bind, which looks up eight required descendants
 * by ID in order and throws NullPointerException naming the first that is absent. One of those
 * eight, at view_top_title, is wrapped in a ViewAttendanceStatisticsTitleBinding before being
 * stored. The root itself fills both rootView and llAttendenceStatistics, so these two fields
 * always refer to the same object.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAttendanceStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root instead of looking it up, because
   * findChildViewById never matches the root view itself.
   */
  @NonNull
  public final LinearLayout llAttendenceStatistics;

  @NonNull
  public final LinearLayout llOrganizationFilter;

  @NonNull
  public final LinearLayout llTimeChoose;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvOrganizationFilter;

  @NonNull
  public final TextView tvTimeChoose;

  /**
   * Holds the nested binding built from the view at view_top_title, not the view itself.
   */
  @NonNull
  public final ViewAttendanceStatisticsTitleBinding viewTopTitle;

  /**
   * Receives the root LinearLayout twice, once as rootView and once as llAttendenceStatistics.
   */
  private ActivityAttendanceStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAttendenceStatistics, @NonNull LinearLayout llOrganizationFilter,
      @NonNull LinearLayout llTimeChoose, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvOrganizationFilter, @NonNull TextView tvTimeChoose,
      @NonNull ViewAttendanceStatisticsTitleBinding viewTopTitle) {
    this.rootView = rootView;
    this.llAttendenceStatistics = llAttendenceStatistics;
    this.llOrganizationFilter = llOrganizationFilter;
    this.llTimeChoose = llTimeChoose;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvOrganizationFilter = tvOrganizationFilter;
    this.tvTimeChoose = tvTimeChoose;
    this.viewTopTitle = viewTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is done below, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_attendance_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Needs no null check because rootView is the non-null argument; unlike the other lookups,
      // this cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any ID is searched.
      LinearLayout llAttendenceStatistics = (LinearLayout) rootView;

      // From here on, id is set before each lookup so a break leaves it naming the missing view.
      id = R.id.ll_organization_filter;
      LinearLayout llOrganizationFilter = ViewBindings.findChildViewById(rootView, id);
      if (llOrganizationFilter == null) {
        break missingId;
      }

      id = R.id.ll_time_choose;
      LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChoose == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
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

      id = R.id.tv_organization_filter;
      TextView tvOrganizationFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationFilter == null) {
        break missingId;
      }

      id = R.id.tv_time_choose;
      TextView tvTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoose == null) {
        break missingId;
      }

      id = R.id.view_top_title;
      // Fetched as a plain View and wrapped only after the null check, so
      // ViewAttendanceStatisticsTitleBinding.bind never receives null.
      View viewTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTitle == null) {
        break missingId;
      }
      ViewAttendanceStatisticsTitleBinding binding_viewTopTitle = ViewAttendanceStatisticsTitleBinding.bind(viewTopTitle);

      // Reached only when all eight lookups succeeded; rootView serves both as the root and as
      // llAttendenceStatistics.
      return new ActivityAttendanceStatisticsBinding((LinearLayout) rootView,
          llAttendenceStatistics, llOrganizationFilter, llTimeChoose, recycleview,
          smartRefreshLayout, stateview, tvOrganizationFilter, tvTimeChoose, binding_viewTopTitle);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
