/*
 * Binds the activity_dlq_home layout, whose root must be a RelativeLayout, to ten typed fields:
 * two ImageViews, a RelativeLayout, a RecyclerView, a SmartRefreshLayout, a StateView and four
 * TextViews. The inflate overloads build the view tree and pass its root to bind. bind also works
 * on a tree inflated elsewhere. Each field is filled by a successful id lookup, so any instance
 * holds only non-null views. A failed lookup ends in a NullPointerException that names the id.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDlqHomeBinding implements ViewBinding {
  /**
   * Unlike most layouts bound in this package, the root here is a RelativeLayout, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivMoreInfo;

  /**
   * A child RelativeLayout found by id under the root, so it is a separate object from the root
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvHomeChooseDeviceState;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvHomeDeviceBinded;

  @NonNull
  public final TextView tvHomeDeviceBindedNum;

  @NonNull
  public final TextView tvHomeDeviceNum;

  @NonNull
  public final TextView tvHomeName;

  /**
   * Private; bind constructs it only after every one of the ten lookups has returned a view.
   */
  private ActivityDlqHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHomeBack,
      @NonNull ImageView ivMoreInfo, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvHomeChooseDeviceState,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvHomeDeviceBinded, @NonNull TextView tvHomeDeviceBindedNum,
      @NonNull TextView tvHomeDeviceNum, @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.ivMoreInfo = ivMoreInfo;
    this.rlTitle = rlTitle;
    this.rvHomeChooseDeviceState = rvHomeChooseDeviceState;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvHomeDeviceBinded = tvHomeDeviceBinded;
    this.tvHomeDeviceBindedNum = tvHomeDeviceBindedNum;
    this.tvHomeDeviceNum = tvHomeDeviceNum;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlqHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached so that the return value is its root rather than parent. It is
   * then added by hand only when asked, which fails with a NullPointerException if parent is null.
   */
  @NonNull
  public static ActivityDlqHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dlq_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlqHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so on a break id points at the missing view. Lookups stop
    // at the first failure, so later missing views are not reported.
    missingId: {
      id = R.id.iv_home_back;
      // findChildViewById looks below rootView, covering all its descendants but not rootView
      // itself.
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_more_info;
      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_home_choose_device_state;
      RecyclerView rvHomeChooseDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeChooseDeviceState == null) {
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

      id = R.id.tv_home_device_binded;
      TextView tvHomeDeviceBinded = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDeviceBinded == null) {
        break missingId;
      }

      id = R.id.tv_home_device_binded_num;
      TextView tvHomeDeviceBindedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDeviceBindedNum == null) {
        break missingId;
      }

      id = R.id.tv_home_device_num;
      TextView tvHomeDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the root is any other type, for
      // example a LinearLayout.
      return new ActivityDlqHomeBinding((RelativeLayout) rootView, ivHomeBack, ivMoreInfo, rlTitle,
          rvHomeChooseDeviceState, smartRefreshLayout, stateview, tvHomeDeviceBinded,
          tvHomeDeviceBindedNum, tvHomeDeviceNum, tvHomeName);
    }
    // Turns the failed numeric id into its resource name, of the form package:id/tv_home_name, so
    // the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
