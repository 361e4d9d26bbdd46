/*
 * Gives typed access to a device overview item whose root is a LinearLayout holding an icon, a
 * loading animation ImageView and a title TextView. Callers either inflate the layout, which then
 * goes through bind, or call bind on an existing root. bind fails with a NullPointerException
 * naming the first absent child rather than returning an incomplete binding.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class HomeItemDeviceOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceOverviewIcon;

  /**
   * Found by iv_loading_anim, an ID that other item layouts in this package also use; lookups are
   * limited to this root's descendants, so the shared ID does not pick up another item's view.
   */
  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final TextView tvDeviceOverviewTitle;

  private HomeItemDeviceOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceOverviewIcon, @NonNull ImageView ivLoadingAnim,
      @NonNull TextView tvDeviceOverviewTitle) {
    this.rootView = rootView;
    this.ivDeviceOverviewIcon = ivDeviceOverviewIcon;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvDeviceOverviewTitle = tvDeviceOverviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; addView does it below when requested, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.home_item_device_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDeviceOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on the error path it identifies exactly the child
    // that was not found.
    missingId: {
      id = R.id.iv_device_overview_icon;
      ImageView ivDeviceOverviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceOverviewIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.tv_device_overview_title;
      TextView tvDeviceOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOverviewTitle == null) {
        break missingId;
      }

      return new HomeItemDeviceOverviewBinding((LinearLayout) rootView, ivDeviceOverviewIcon,
          ivLoadingAnim, tvDeviceOverviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
