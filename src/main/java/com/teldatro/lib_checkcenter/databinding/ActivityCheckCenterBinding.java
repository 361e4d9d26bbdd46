/*
 * Gives typed access to seven child views of activity_check_center, whose root is a
 * RelativeLayout. The children mix platform, AndroidX, flyco tab layout and com.teldatro widget
 * classes. inflate builds the tree, and bind looks up each id in field order. The first missing id
 * stops the search and is reported in a NullPointerException. Otherwise all seven views and the
 * root are stored in final fields that are set once in the constructor.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.lib_checkcenter.R;
import com.teldatro.widget.StateView;

public final class ActivityCheckCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout checkCenterIndicator;

  @NonNull
  public final ViewPager checkCenterPager;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final LinearLayout sceneLayout;

  @NonNull
  public final LinearLayout searchLinearLayout;

  @NonNull
  public final StateView stateView;

  /**
   * This field is typed as plain View, so bind accepts any view class under top_divider_view.
   * Every other field requires its declared class.
   */
  @NonNull
  public final View topDividerView;

  private ActivityCheckCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout checkCenterIndicator, @NonNull ViewPager checkCenterPager,
      @NonNull PullToRefreshListView listview, @NonNull LinearLayout sceneLayout,
      @NonNull LinearLayout searchLinearLayout, @NonNull StateView stateView,
      @NonNull View topDividerView) {
    this.rootView = rootView;
    this.checkCenterIndicator = checkCenterIndicator;
    this.checkCenterPager = checkCenterPager;
    this.listview = listview;
    this.sceneLayout = sceneLayout;
    this.searchLinearLayout = searchLinearLayout;
    this.stateView = stateView;
    this.topDividerView = topDividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // casts to RelativeLayout. Attaching here instead would hand bind the parent.
    View root = inflater.inflate(R.layout.activity_check_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. For example, if both listview and
      // state_view were missing, the break happens at listview and only that name appears in the
      // message.
      id = R.id.check_center_indicator;
      CommonTabLayout checkCenterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterIndicator == null) {
        break missingId;
      }

      id = R.id.check_center_pager;
      ViewPager checkCenterPager = ViewBindings.findChildViewById(rootView, id);
      if (checkCenterPager == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.scene_layout;
      LinearLayout sceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayout == null) {
        break missingId;
      }

      id = R.id.search_linear_layout;
      LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.top_divider_view;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      // The constructor takes the views by position, so the argument order here must match its
      // parameter order. Swapping two LinearLayout arguments such as sceneLayout and
      // searchLinearLayout would still compile and would bind the wrong views.
      return new ActivityCheckCenterBinding((RelativeLayout) rootView, checkCenterIndicator,
          checkCenterPager, listview, sceneLayout, searchLinearLayout, stateView, topDividerView);
    }
    // id still holds the last value assigned before the break, so getResourceName reports the view
    // that failed, never an earlier one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
