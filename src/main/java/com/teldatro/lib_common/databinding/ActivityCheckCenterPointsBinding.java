/*
 * Binds the activity_check_center_points layout, which has one required child: a pull-to-refresh
 * list view under a LinearLayout root. inflate builds the views and passes the root to bind. bind
 * finds the list by id and either wraps the root and the list in a new binding or throws a
 * NullPointerException naming the id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.lib_common.R;

public final class ActivityCheckCenterPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView activityCheckCenterPointsP2rListview;

  private ActivityCheckCenterPointsBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView activityCheckCenterPointsP2rListview) {
    this.rootView = rootView;
    this.activityCheckCenterPointsP2rListview = activityCheckCenterPointsP2rListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCenterPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCenterPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_center_points, parent, false);
    // parent is nullable, yet with attachToParent true a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCenterPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.activity_check_center_points_p2r_listview;
      // findChildViewById returns null when no view with this id sits under rootView, and that
      // null leads to the break below.
      PullToRefreshListView activityCheckCenterPointsP2rListview = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckCenterPointsP2rListview == null) {
        break missingId;
      }

      return new ActivityCheckCenterPointsBinding((LinearLayout) rootView,
          activityCheckCenterPointsP2rListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
