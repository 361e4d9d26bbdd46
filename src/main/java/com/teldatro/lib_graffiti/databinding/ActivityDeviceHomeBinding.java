/*
 * Gives typed access to the sixteen views of the activity_device_home layout below its
 * LinearLayout root, among them a RecyclerView, a SmartRefreshLayout, a StateView and seven
 * TextViews. inflate builds the layout and forwards its root to bind. bind can also be called on a
 * root that was inflated elsewhere. Every field is assigned once from a successful id lookup, so a
 * returned binding is fully populated. Any lookup that comes back empty aborts construction with a
 * NullPointerException naming that id.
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

public final class ActivityDeviceHomeBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; it is a different object from lvHomeChooseStore
   * even though both are LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceNone;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivIconNew;

  /**
   * Looked up by its own id under the root, so it is a child LinearLayout and never the root view
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout lvHomeChooseStore;

  @NonNull
  public final RelativeLayout rlAddDevice;

  @NonNull
  public final RelativeLayout rlNoneDevice;

  @NonNull
  public final RecyclerView rvHomeChooseDeviceState;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvHomeAddDevice;

  @NonNull
  public final TextView tvHomeDeviceBinded;

  @NonNull
  public final TextView tvHomeDeviceBindedNum;

  @NonNull
  public final TextView tvHomeDeviceNum;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Only bind calls this constructor, after every argument has been checked against null, so the
   * NonNull annotations hold for every instance.
   */
  private ActivityDeviceHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceNone, @NonNull ImageView ivHomeBack, @NonNull ImageView ivIconNew,
      @NonNull LinearLayout lvHomeChooseStore, @NonNull RelativeLayout rlAddDevice,
      @NonNull RelativeLayout rlNoneDevice, @NonNull RecyclerView rvHomeChooseDeviceState,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvAddDevice, @NonNull TextView tvHomeAddDevice,
      @NonNull TextView tvHomeDeviceBinded, @NonNull TextView tvHomeDeviceBindedNum,
      @NonNull TextView tvHomeDeviceNum, @NonNull TextView tvHomeName,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivDeviceNone = ivDeviceNone;
    this.ivHomeBack = ivHomeBack;
    this.ivIconNew = ivIconNew;
    this.lvHomeChooseStore = lvHomeChooseStore;
    this.rlAddDevice = rlAddDevice;
    this.rlNoneDevice = rlNoneDevice;
    this.rvHomeChooseDeviceState = rvHomeChooseDeviceState;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvAddDevice = tvAddDevice;
    this.tvHomeAddDevice = tvHomeAddDevice;
    this.tvHomeDeviceBinded = tvHomeDeviceBinded;
    this.tvHomeDeviceBindedNum = tvHomeDeviceBindedNum;
    this.tvHomeDeviceNum = tvHomeDeviceNum;
    this.tvHomeName = tvHomeName;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Returns the exact view handed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment; the returned root
   * has no layout params from a container.
   */
  @NonNull
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root itself, which bind needs. The
    // parent argument only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_device_home, parent, false);
    // Attachment happens only after inflation succeeds; with attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it names exactly the view that was not
    // found. The fixed order means iv_device_none is reported first whenever it is missing, even
    // if later views are missing too.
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

      id = R.id.iv_icon_new;
      ImageView ivIconNew = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNew == null) {
        break missingId;
      }

      id = R.id.lv_home_choose_store;
      LinearLayout lvHomeChooseStore = ViewBindings.findChildViewById(rootView, id);
      if (lvHomeChooseStore == null) {
        break missingId;
      }

      id = R.id.rl_add_device;
      RelativeLayout rlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDevice == null) {
        break missingId;
      }

      id = R.id.rl_none_device;
      RelativeLayout rlNoneDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlNoneDevice == null) {
        break missingId;
      }

      id = R.id.rv_home_choose_device_state;
      RecyclerView rvHomeChooseDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeChooseDeviceState == null) {
        break missingId;
      }

      // The refresh layout and the RecyclerView are found by separate ids, so each field is its
      // own reference regardless of how they are nested in the layout.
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

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_home_add_device;
      TextView tvHomeAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAddDevice == null) {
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

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups returned views; casting rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDeviceHomeBinding((LinearLayout) rootView, ivDeviceNone, ivHomeBack,
          ivIconNew, lvHomeChooseStore, rlAddDevice, rlNoneDevice, rvHomeChooseDeviceState,
          smartRefreshLayout, stateview, tvAddDevice, tvHomeAddDevice, tvHomeDeviceBinded,
          tvHomeDeviceBindedNum, tvHomeDeviceNum, tvHomeName, tvStoreName);
    }
    // Resolves the failed id to its resource name so the exception message names the view, such as
    // an entry of the form package:id/tv_store_name, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
