/*
 * Binds the activity_zigbee_add_child layout, whose eight required views include an EditText, two
 * AutoCompleteTextView fields, and btnConfirm, which is typed as a plain TextView. inflate creates
 * the tree and defers to bind. bind resolves each id in turn and reports the first absent one
 * through an exception; otherwise it builds an immutable holder around the LinearLayout root.
 * Callers read or change the views through the public fields; the binding itself sets no text,
 * listeners or adapters.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityZigbeeAddChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView members are reachable without a cast, even if the layout
   * declares a subclass under this id.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etDeviceMac;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCategoryArrow;

  @NonNull
  public final ImageView ivModelArrow;

  /**
   * Declared as AutoCompleteTextView, so the assignment in bind fails with ClassCastException if
   * the view under this id is of another type.
   */
  @NonNull
  public final AutoCompleteTextView tvDeviceCategory;

  @NonNull
  public final AutoCompleteTextView tvDeviceModel;

  @NonNull
  public final TextView tvMacLabel;

  private ActivityZigbeeAddChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText etDeviceMac, @NonNull ImageView ivBack,
      @NonNull ImageView ivCategoryArrow, @NonNull ImageView ivModelArrow,
      @NonNull AutoCompleteTextView tvDeviceCategory, @NonNull AutoCompleteTextView tvDeviceModel,
      @NonNull TextView tvMacLabel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etDeviceMac = etDeviceMac;
    this.ivBack = ivBack;
    this.ivCategoryArrow = ivCategoryArrow;
    this.ivModelArrow = ivModelArrow;
    this.tvDeviceCategory = tvDeviceCategory;
    this.tvDeviceModel = tvDeviceModel;
    this.tvMacLabel = tvMacLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZigbeeAddChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZigbeeAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root; parent, when
    // given, only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_zigbee_add_child, parent, false);
    // When true, parent must be non-null, or the addView call on it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZigbeeAddChildBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in declaration order from btn_confirm to tv_mac_label. A null at any step
    // leaves that step's id in id and jumps past the return to the throw.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_category_arrow;
      ImageView ivCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryArrow == null) {
        break missingId;
      }

      id = R.id.iv_model_arrow;
      ImageView ivModelArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivModelArrow == null) {
        break missingId;
      }

      id = R.id.tv_device_category;
      AutoCompleteTextView tvDeviceCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCategory == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      AutoCompleteTextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_mac_label;
      TextView tvMacLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMacLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root cast still requires a
      // LinearLayout.
      return new ActivityZigbeeAddChildBinding((LinearLayout) rootView, btnConfirm, etDeviceMac,
          ivBack, ivCategoryArrow, ivModelArrow, tvDeviceCategory, tvDeviceModel, tvMacLabel);
    }
    // Resolves the id of the failed lookup to its full resource name and appends it to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
