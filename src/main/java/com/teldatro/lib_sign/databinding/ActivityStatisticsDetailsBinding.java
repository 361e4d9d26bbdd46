/*
 * Binds the activity_statistics_details layout, whose root is a DrawerLayout, exposing the drawer,
 * the statistics container, the filter and time-choice rows, the refresh layout and the state view
 * as public final fields. inflate loads the layout and passes the root to bind. bind either
 * returns a complete binding or throws naming the first child it could not find.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStatisticsDetailsBinding implements ViewBinding {
  /**
   * The drawer that is the layout's root. The public dlLayout field holds this same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlLayout;

  @NonNull
  public final FrameLayout flStatistics;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterLayout;

  @NonNull
  public final LinearLayout llTimeChoose;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvOrganizationFilter;

  @NonNull
  public final TextView tvTimeChoose;

  private ActivityStatisticsDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlLayout, @NonNull FrameLayout flStatistics,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llFilterLayout,
      @NonNull LinearLayout llTimeChoose, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvOrganizationFilter,
      @NonNull TextView tvTimeChoose) {
    this.rootView = rootView;
    this.dlLayout = dlLayout;
    this.flStatistics = flStatistics;
    this.llFilter = llFilter;
    this.llFilterLayout = llFilterLayout;
    this.llTimeChoose = llTimeChoose;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvOrganizationFilter = tvOrganizationFilter;
    this.tvTimeChoose = tvTimeChoose;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind always gets the layout root, and
    // parent only shapes its layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_statistics_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the id of the missing view. Lookups
    // run in declaration order, and only the first one that fails is reported.
    missingId: {
      // dlLayout is the root itself, cast rather than looked up, so it has no id check. A root
      // that is not a DrawerLayout throws ClassCastException here, and because every break follows
      // an assignment to id, the error path below always has an id to name.
      DrawerLayout dlLayout = (DrawerLayout) rootView;

      id = R.id.fl_statistics;
      FrameLayout flStatistics = ViewBindings.findChildViewById(rootView, id);
      if (flStatistics == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_layout;
      LinearLayout llFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFilterLayout == null) {
        break missingId;
      }

      id = R.id.ll_time_choose;
      LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChoose == null) {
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

      // The root and dlLayout receive the same object, so getRoot() and dlLayout refer to one
      // view.
      return new ActivityStatisticsDetailsBinding((DrawerLayout) rootView, dlLayout, flStatistics,
          llFilter, llFilterLayout, llTimeChoose, smartRefreshLayout, stateview,
          tvOrganizationFilter, tvTimeChoose);
    }
    // getResourceName converts the failing id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
