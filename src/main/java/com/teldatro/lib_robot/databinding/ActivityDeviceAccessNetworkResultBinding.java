/*
 * Binds the views of the activity_device_access_network_result layout: a device-name input, a
 * toolbar, and three text views. Inflate hands the layout root to bind. Bind checks each required
 * child in order, takes the root itself as main, and only then constructs the instance. The first
 * absent child aborts with a NullPointerException naming its resource, so every field of a
 * returned binding is set.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ActivityDeviceAccessNetworkResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes only the EditText widget. This class keeps no copy of the entered name, so it must be
   * read from the widget.
   */
  @NonNull
  public final EditText etDeviceName;

  /**
   * The same object as the root view returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvSelectShop;

  @NonNull
  public final TextView tvSure;

  private ActivityDeviceAccessNetworkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDeviceName, @NonNull ConstraintLayout main, @NonNull Toolbar toolbar,
      @NonNull TextView tvDeviceMac, @NonNull TextView tvSelectShop, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etDeviceName = etDeviceName;
    this.main = main;
    this.toolbar = toolbar;
    this.tvDeviceMac = tvDeviceMac;
    this.tvSelectShop = tvSelectShop;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAccessNetworkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAccessNetworkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the layout root rather than the parent. Attaching is
    // done by hand below when asked.
    View root = inflater.inflate(R.layout.activity_device_access_network_result, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAccessNetworkResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.et_device_name;
      EditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      // Assigned from the root without any lookup or null check. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout, which happens before toolbar is
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_select_shop;
      TextView tvSelectShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShop == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityDeviceAccessNetworkResultBinding((ConstraintLayout) rootView, etDeviceName,
          main, toolbar, tvDeviceMac, tvSelectShop, tvSure);
    }
    // Worked example: if tv_select_shop is the first missing view, id still equals
    // R.id.tv_select_shop, and the exception message ends with that package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
