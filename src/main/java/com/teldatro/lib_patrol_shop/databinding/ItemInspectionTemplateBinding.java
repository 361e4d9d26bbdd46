/*
 * Gives typed access to the item_inspection_template layout: a LinearLayout root with the TextView
 * deviceName, the ImageView imgSelect and the RecyclerView recycle. inflate builds the tree and
 * passes it to bind, which checks the three ids in that order. The first missing one aborts with a
 * NullPointerException, and only a complete set produces a holder.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemInspectionTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Nested list inside the row; this binding only exposes it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recycle;

  private ItemInspectionTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceName, @NonNull ImageView imgSelect,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.imgSelect = imgSelect;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_inspection_template, parent, false);
    // Manual attach; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // The search is limited to this rootView's descendants, so the shared recycle id finds this
      // row's list and not one in another layout.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes item_inspection_template has a LinearLayout root; any
      // other root type throws ClassCastException.
      return new ItemInspectionTemplateBinding((LinearLayout) rootView, deviceName, imgSelect,
          recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
