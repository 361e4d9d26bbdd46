/*
 * Binds the item_more_devices layout, a ConstraintLayout root with one required TextView,
 * tvOpenMoreDevices. inflate builds the view and passes it to bind, which returns the binding or
 * throws a NullPointerException naming tv_open_more_devices when that view is absent.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemMoreDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOpenMoreDevices;

  private ItemMoreDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOpenMoreDevices) {
    this.rootView = rootView;
    this.tvOpenMoreDevices = tvOpenMoreDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching; the row then gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_devices, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_open_more_devices;
      TextView tvOpenMoreDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMoreDevices == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMoreDevicesBinding((ConstraintLayout) rootView, tvOpenMoreDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
