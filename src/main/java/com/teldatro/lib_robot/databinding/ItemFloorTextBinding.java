/*
 * Holds typed references to the views of the item_floor_text layout, whose ConstraintLayout root
 * holds an ImageView and a TextView. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by ID and stops with a NullPointerException that names the first missing ID,
 * so any binding it returns has every field set.
 */
package com.teldatro.lib_robot.databinding;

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

import com.teldatro.lib_robot.R;

public final class ItemFloorTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFloorSelect;

  @NonNull
  public final TextView tvFloorName;

  private ItemFloorTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFloorSelect, @NonNull TextView tvFloorName) {
    this.rootView = rootView;
    this.ivFloorSelect = ivFloorSelect;
    this.tvFloorName = tvFloorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only shapes the root's layout params, and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_floor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the ID that
    // was not found.
    missingId: {
      id = R.id.iv_floor_select;
      ImageView ivFloorSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFloorSelect == null) {
        break missingId;
      }

      id = R.id.tv_floor_name;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new ItemFloorTextBinding((ConstraintLayout) rootView, ivFloorSelect, tvFloorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
