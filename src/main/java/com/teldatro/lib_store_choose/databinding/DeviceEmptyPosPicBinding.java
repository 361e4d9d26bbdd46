/*
 * Gives typed access to the ConstraintLayout root of device_empty_pos_pic and to its ImageView and
 * TextView children. It can inflate the layout itself or bind views that are already inflated, and
 * it fails fast if either child is absent.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class DeviceEmptyPosPicBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imNoData;

  @NonNull
  public final TextView tvNoDataDesc;

  private DeviceEmptyPosPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imNoData,
      @NonNull TextView tvNoDataDesc) {
    this.rootView = rootView;
    this.imNoData = imNoData;
    this.tvNoDataDesc = tvNoDataDesc;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceEmptyPosPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceEmptyPosPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_empty_pos_pic, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEmptyPosPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and skips the view itself, so the root is
      // never matched by an id.
      id = R.id.im_no_data;
      ImageView imNoData = ViewBindings.findChildViewById(rootView, id);
      if (imNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data_desc;
      TextView tvNoDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DeviceEmptyPosPicBinding((ConstraintLayout) rootView, imNoData, tvNoDataDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
