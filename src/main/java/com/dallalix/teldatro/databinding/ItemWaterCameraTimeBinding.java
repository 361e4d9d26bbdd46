/*
 * Binds the item_water_camera_time layout, a LinearLayout wrapping one text view, so callers reach
 * that text without id lookups of their own. inflate creates the tree and calls bind; bind
 * requires the single child and throws naming it when absent.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemWaterCameraTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWaterCameraTimeTv;

  /**
   * Only bind constructs this, so itemWaterCameraTimeTv is never null in an instance.
   */
  private ItemWaterCameraTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWaterCameraTimeTv) {
    this.rootView = rootView;
    this.itemWaterCameraTimeTv = itemWaterCameraTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterCameraTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterCameraTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here instead of by the inflater, so the returned root is the
    // inflated row whether or not it was added to parent.
    View root = inflater.inflate(R.layout.item_water_camera_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterCameraTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.item_water_camera_time_tv;
      TextView itemWaterCameraTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWaterCameraTimeTv == null) {
        break missingId;
      }

      return new ItemWaterCameraTimeBinding((LinearLayout) rootView, itemWaterCameraTimeTv);
    }
    // Reached only when the lookup fails; with a single check, id can only be
    // item_water_camera_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
