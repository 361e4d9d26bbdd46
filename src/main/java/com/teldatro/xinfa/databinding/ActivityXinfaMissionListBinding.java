/*
 * Binds the activity_xinfa_mission_list layout: its LinearLayout root and fourteen required child
 * views, among them a CommonTabLayout, two RecyclerViews and five TextViews. Control flows from
 * either inflate overload into bind, which resolves each ID in a fixed order and then builds the
 * instance through the private constructor. A missing ID stops binding at the first gap and raises
 * NullPointerException naming it. getRoot returns the root captured at bind time.
 */
package com.teldatro.xinfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.widget.StateView;
import com.teldatro.xinfa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, which guarantees all fourteen public fields are non-null.
 */
public final class ActivityXinfaMissionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout ctlTabLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llUsedList;

  @NonNull
  public final RecyclerView rcyAvailableMission;

  @NonNull
  public final RecyclerView rcyUsedMission;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvStatus;

  /**
   * Argument order must match both the lookup order and the return call in bind.
   * rcyAvailableMission and rcyUsedMission share a type, as do the TextViews, so a mismatch would
   * compile and bind the wrong views.
   */
  private ActivityXinfaMissionListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout ctlTabLayout, @NonNull ImageView ivBack, @NonNull ImageView ivPoint,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llUsedList,
      @NonNull RecyclerView rcyAvailableMission, @NonNull RecyclerView rcyUsedMission,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMac, @NonNull TextView tvSave,
      @NonNull TextView tvShopAddress, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ctlTabLayout = ctlTabLayout;
    this.ivBack = ivBack;
    this.ivPoint = ivPoint;
    this.llLayout = llLayout;
    this.llUsedList = llUsedList;
    this.rcyAvailableMission = rcyAvailableMission;
    this.rcyUsedMission = rcyUsedMission;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvDeviceName = tvDeviceName;
    this.tvMac = tvMac;
    this.tvSave = tvSave;
    this.tvShopAddress = tvShopAddress;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout because bind casts the root to that class before storing it.
    return rootView;
  }

  @NonNull
  public static ActivityXinfaMissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXinfaMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Any parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_xinfa_mission_list, parent, false);
    // parent is dereferenced here, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXinfaMissionListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is what the error message reports after a
    // break.
    int id;
    // Each lookup either succeeds and falls through to the next one, or breaks out to the throw
    // below. For example, if ctl_tab_layout through rcy_available_mission are found but
    // rcy_used_mission is not, id is R.id.rcy_used_mission at the break, and tv_status and the
    // others after it are not looked up.
    missingId: {
      id = R.id.ctl_tab_layout;
      CommonTabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      // ll_layout is bound as a LinearLayout here, unlike the RelativeLayout used by the device
      // and message list bindings. A view of another class with this ID would fail the cast on
      // assignment.
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_used_list;
      LinearLayout llUsedList = ViewBindings.findChildViewById(rootView, id);
      if (llUsedList == null) {
        break missingId;
      }

      id = R.id.rcy_available_mission;
      RecyclerView rcyAvailableMission = ViewBindings.findChildViewById(rootView, id);
      if (rcyAvailableMission == null) {
        break missingId;
      }

      id = R.id.rcy_used_mission;
      RecyclerView rcyUsedMission = ViewBindings.findChildViewById(rootView, id);
      if (rcyUsedMission == null) {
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

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Every lookup has passed. The root cast throws ClassCastException if the layout's top-level
      // view is not a LinearLayout.
      return new ActivityXinfaMissionListBinding((LinearLayout) rootView, ctlTabLayout, ivBack,
          ivPoint, llLayout, llUsedList, rcyAvailableMission, rcyUsedMission, smartRefreshLayout,
          stateview, tvDeviceName, tvMac, tvSave, tvShopAddress, tvStatus);
    }
    // Converts the failing numeric ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
