/*
 * Turns the activity_abnormal_order_detail layout into typed view references. The inflate
 * overloads create the view tree, and bind fetches seven child views by id, in a fixed order, into
 * public final fields. The first missing view aborts with a NullPointerException naming its
 * resource. Callers keep the returned binding and reach the tree through its fields and getRoot.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;

public final class ActivityAbnormalOrderDetailBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot hands it out for setContentView
   * or for adding to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView abnormalOrderDetailRecyclerview;

  @NonNull
  public final FrameLayout cruiseVideoPlayContainerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeviceSwitch;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final Toolbar rlTagHeader;

  @NonNull
  public final TextView tvDeviceName;

  private ActivityAbnormalOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView abnormalOrderDetailRecyclerview,
      @NonNull FrameLayout cruiseVideoPlayContainerLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeviceSwitch, @NonNull LinearLayout llDeviceName,
      @NonNull Toolbar rlTagHeader, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.abnormalOrderDetailRecyclerview = abnormalOrderDetailRecyclerview;
    this.cruiseVideoPlayContainerLayout = cruiseVideoPlayContainerLayout;
    this.ivBack = ivBack;
    this.ivDeviceSwitch = ivDeviceSwitch;
    this.llDeviceName = llDeviceName;
    this.rlTagHeader = rlTagHeader;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbnormalOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the result is a detached tree the
    // caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbnormalOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, and addView does it when asked, so a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_abnormal_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbnormalOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that finds nothing breaks out with id still set to that view's id,
    // skipping the remaining checks and the constructor.
    missingId: {
      id = R.id.abnormal_order_detail_recyclerview;
      RecyclerView abnormalOrderDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (abnormalOrderDetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.cruise_video_play_container_layout;
      FrameLayout cruiseVideoPlayContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoPlayContainerLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_device_switch;
      ImageView ivDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.ll_device_name;
      LinearLayout llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      Toolbar rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityAbnormalOrderDetailBinding((LinearLayout) rootView,
          abnormalOrderDetailRecyclerview, cruiseVideoPlayContainerLayout, ivBack, ivDeviceSwitch,
          llDeviceName, rlTagHeader, tvDeviceName);
    }
    // Converts the failing numeric id, for example the one for tv_device_name, into its resource
    // name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
