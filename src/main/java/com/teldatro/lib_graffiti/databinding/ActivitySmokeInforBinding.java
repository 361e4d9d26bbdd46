/*
 * Binds the activity_smoke_infor layout, exposing its LinearLayout root and twelve child views as
 * final fields, including a RecyclerView, a SmartRefreshLayout and a StateView. inflate builds the
 * view tree and passes it to bind, which resolves all twelve ids under the root in a fixed order.
 * The private constructor runs only after every lookup succeeds, so a returned binding has no null
 * field. When a lookup fails, later ids are not checked, and a NullPointerException names the
 * failing one.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivitySmokeInforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceNone;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivHomeDeviceDetail;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivSmoke;

  @NonNull
  public final RelativeLayout rlNoneDevice;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvSmokeDateList;

  /**
   * Found by R.id.smart_refresh_layout; the lookup checks only the id, while the assignment in
   * bind fixes the type, so a view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and the twelve views in the order bind resolved them; it is private, so no
   * caller can pass null.
   */
  private ActivitySmokeInforBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceNone, @NonNull ImageView ivHomeBack,
      @NonNull ImageView ivHomeDeviceDetail, @NonNull ImageView ivPower, @NonNull ImageView ivSmoke,
      @NonNull RelativeLayout rlNoneDevice, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvSmokeDateList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvPower, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDeviceNone = ivDeviceNone;
    this.ivHomeBack = ivHomeBack;
    this.ivHomeDeviceDetail = ivHomeDeviceDetail;
    this.ivPower = ivPower;
    this.ivSmoke = ivSmoke;
    this.rlNoneDevice = rlNoneDevice;
    this.rlTitle = rlTitle;
    this.rvSmokeDateList = rvSmokeDateList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvPower = tvPower;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmokeInforBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmokeInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built for it; attachToRoot false keeps
    // the root as the return value so bind can cast it.
    View root = inflater.inflate(R.layout.activity_smoke_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmokeInforBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Trace: with iv_power absent, the first three lookups succeed, and the fourth leaves id as
    // R.id.iv_power and breaks. The remaining eight ids are never looked up.
    missingId: {
      id = R.id.iv_device_none;
      ImageView ivDeviceNone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNone == null) {
        break missingId;
      }

      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_home_device_detail;
      ImageView ivHomeDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDeviceDetail == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_smoke;
      ImageView ivSmoke = ViewBindings.findChildViewById(rootView, id);
      if (ivSmoke == null) {
        break missingId;
      }

      id = R.id.rl_none_device;
      RelativeLayout rlNoneDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlNoneDevice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_smoke_date_list;
      RecyclerView rvSmokeDateList = ViewBindings.findChildViewById(rootView, id);
      if (rvSmokeDateList == null) {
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

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve lookups have succeeded here; the cast throws ClassCastException if the bound
      // root is not a LinearLayout.
      return new ActivitySmokeInforBinding((LinearLayout) rootView, ivDeviceNone, ivHomeBack,
          ivHomeDeviceDetail, ivPower, ivSmoke, rlNoneDevice, rlTitle, rvSmokeDateList,
          smartRefreshLayout, stateview, tvPower, tvTitle);
    }
    // getResourceName turns the failing id into text such as package:id/iv_power for the message;
    // this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
