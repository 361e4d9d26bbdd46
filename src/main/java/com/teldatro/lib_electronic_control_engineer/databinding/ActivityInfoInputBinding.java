/*
 * Wraps the views of the activity_info_input layout so callers reach two text inputs, a frame, a
 * photo grid and two labels through typed final fields. Both inflate overloads end in bind, and
 * callers can also pass an already inflated root to bind directly. bind looks up each child once
 * and throws if any is absent, so every instance holds a full set of non-null views.
 */
package com.teldatro.lib_electronic_control_engineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_electronic_control_engineer.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ActivityInfoInputBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCarModel;

  @NonNull
  public final EditText etCarNumber;

  @NonNull
  public final FrameLayout flLoad;

  @NonNull
  public final WorkCircleGridView gvPhotos;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvStartScan;

  private ActivityInfoInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etCarModel,
      @NonNull EditText etCarNumber, @NonNull FrameLayout flLoad,
      @NonNull WorkCircleGridView gvPhotos, @NonNull TextView tvShop,
      @NonNull TextView tvStartScan) {
    this.rootView = rootView;
    this.etCarModel = etCarModel;
    this.etCarNumber = etCarNumber;
    this.flLoad = flLoad;
    this.gvPhotos = gvPhotos;
    this.tvShop = tvShop;
    this.tvStartScan = tvStartScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The addView below does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_info_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so on a break id still names the view that was
    // not found. Lookups run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.et_car_model;
      EditText etCarModel = ViewBindings.findChildViewById(rootView, id);
      if (etCarModel == null) {
        break missingId;
      }

      id = R.id.et_car_number;
      EditText etCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCarNumber == null) {
        break missingId;
      }

      id = R.id.fl_load;
      FrameLayout flLoad = ViewBindings.findChildViewById(rootView, id);
      if (flLoad == null) {
        break missingId;
      }

      id = R.id.gv_photos;
      WorkCircleGridView gvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_start_scan;
      TextView tvStartScan = ViewBindings.findChildViewById(rootView, id);
      if (tvStartScan == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityInfoInputBinding((LinearLayout) rootView, etCarModel, etCarNumber, flLoad,
          gvPhotos, tvShop, tvStartScan);
    }
    // For example, if et_car_number is absent, id still holds R.id.et_car_number here, and the
    // message ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
