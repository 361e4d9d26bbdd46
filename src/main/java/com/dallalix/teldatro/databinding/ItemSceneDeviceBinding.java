/*
 * Gives typed access to the item_scene_device layout: a LinearLayout root with one TextView and
 * one ImageView. Both inflate overloads feed the inflated tree into bind. bind finds the two
 * children by ID and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ItemSceneDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView imgSelect;

  private ItemSceneDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceName,
      @NonNull ImageView imgSelect) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.imgSelect = imgSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result this item's root rather than the parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_scene_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // device_name is checked first; if it and img_select are both absent, only device_name is
      // named in the error.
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

      // The cast requires the inflated or passed root to be a LinearLayout; anything else throws
      // ClassCastException.
      return new ItemSceneDeviceBinding((LinearLayout) rootView, deviceName, imgSelect);
    }
    // Runs only after a break and resolves the numeric ID to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
