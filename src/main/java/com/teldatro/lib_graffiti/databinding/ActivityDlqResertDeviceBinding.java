/*
 * Gives typed references to the root LinearLayout and four child views of the
 * activity_dlq_resert_device layout, found once so callers never repeat a lookup. Both inflate
 * overloads build the view tree and pass it to bind. bind checks each required id in a fixed order
 * and either returns a new instance or throws on the first id it cannot find. getRoot returns the
 * same root that bind received.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityDlqResertDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etDeviceMac;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMacLabel;

  private ActivityDlqResertDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etDeviceMac, @NonNull ImageView ivBack,
      @NonNull TextView tvMacLabel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etDeviceMac = etDeviceMac;
    this.ivBack = ivBack;
    this.tvMacLabel = tvMacLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlqResertDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlqResertDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent can still
    // supply its layout params. Attaching is done below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dlq_resert_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlqResertDeviceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_device_mac;
      EditText etDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceMac == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_mac_label;
      TextView tvMacLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMacLabel == null) {
        break missingId;
      }

      return new ActivityDlqResertDeviceBinding((LinearLayout) rootView, btnConfirm, etDeviceMac,
          ivBack, tvMacLabel);
    }
    // Example: with btn_confirm present and et_device_mac absent, id still holds
    // R.id.et_device_mac, so the message names that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
