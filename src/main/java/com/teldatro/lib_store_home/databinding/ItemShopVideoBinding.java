/*
 * Wraps the item_shop_video layout: a LinearLayout root with eight children, including a
 * CircleImageView, a LinearLayoutCompat, two RelativeLayouts, a RecyclerView and three TextViews.
 * inflate builds the layout and passes the root to bind, which finds all eight children by id in
 * declaration order. It calls the private constructor only when every child is present, and
 * otherwise throws an exception naming the first missing id.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.CircleImageView;

public final class ItemShopVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, and bind guarantees that none of
   * them is null.
   */
  @NonNull
  public final RelativeLayout gridItemIndexDeviceContainer;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final RelativeLayout storeHomeLlNodevice;

  @NonNull
  public final RecyclerView storeHomeRcyDevices;

  @NonNull
  public final TextView storeHomeRtvAdddevice;

  @NonNull
  public final TextView tvStoreMsg;

  @NonNull
  public final TextView tvStoreTitle;

  private ItemShopVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout gridItemIndexDeviceContainer, @NonNull CircleImageView ivIcon,
      @NonNull LinearLayoutCompat llInfo, @NonNull RelativeLayout storeHomeLlNodevice,
      @NonNull RecyclerView storeHomeRcyDevices, @NonNull TextView storeHomeRtvAdddevice,
      @NonNull TextView tvStoreMsg, @NonNull TextView tvStoreTitle) {
    this.rootView = rootView;
    this.gridItemIndexDeviceContainer = gridItemIndexDeviceContainer;
    this.ivIcon = ivIcon;
    this.llInfo = llInfo;
    this.storeHomeLlNodevice = storeHomeLlNodevice;
    this.storeHomeRcyDevices = storeHomeRcyDevices;
    this.storeHomeRtvAdddevice = storeHomeRtvAdddevice;
    this.tvStoreMsg = tvStoreMsg;
    this.tvStoreTitle = tvStoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's declared layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent supplies the layout parameters;
    // attaching happens below only when requested.
    View root = inflater.inflate(R.layout.item_shop_video, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopVideoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The container id is searched for under the root rather than taken as the root itself, so
      // its absence throws like the others.
      id = R.id.grid_item_index_device_container;
      RelativeLayout gridItemIndexDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridItemIndexDeviceContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // findChildViewById returns whatever type the variable asks for; a view with this id but of
      // another class throws ClassCastException on this assignment, not the missing-view
      // exception.
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.store_home_ll_nodevice;
      RelativeLayout storeHomeLlNodevice = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeLlNodevice == null) {
        break missingId;
      }

      id = R.id.store_home_rcy_devices;
      RecyclerView storeHomeRcyDevices = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeRcyDevices == null) {
        break missingId;
      }

      id = R.id.store_home_rtv_adddevice;
      TextView storeHomeRtvAdddevice = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeRtvAdddevice == null) {
        break missingId;
      }

      id = R.id.tv_store_msg;
      TextView tvStoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMsg == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemShopVideoBinding((LinearLayout) rootView, gridItemIndexDeviceContainer, ivIcon,
          llInfo, storeHomeLlNodevice, storeHomeRcyDevices, storeHomeRtvAdddevice, tvStoreMsg,
          tvStoreTitle);
    }
    // The message carries the resource name of the first absent id; for example, it names
    // store_home_rcy_devices when that id and every later id are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
