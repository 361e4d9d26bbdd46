/*
 * Inflates or wraps the item_choose_device layout, whose root must be a FrameLayout, and exposes
 * its single TextView. With only one required view, bind checks it directly instead of tracking an
 * id across a sequence of lookups.
 */
package com.teldatro.lib_pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_pos.R;

public final class ItemChooseDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvChooseItem;

  private ItemChooseDeviceBinding(@NonNull FrameLayout rootView, @NonNull TextView tvChooseItem) {
    this.rootView = rootView;
    this.tvChooseItem = tvChooseItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_choose_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDeviceBinding bind(@NonNull View rootView) {
    // Returns null when no view below rootView carries tv_choose_item, which leads to the
    // NullPointerException naming that id.
    TextView tvChooseItem = ViewBindings.findChildViewById(rootView, R.id.tv_choose_item);
    if (tvChooseItem == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.tv_choose_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a FrameLayout.
    return new ItemChooseDeviceBinding((FrameLayout) rootView, tvChooseItem);
  }
}
