/*
 * Binds the item_choose_floor layout to typed references: a ConstraintLayout root with two
 * ImageViews and a MaxHeightRecyclerView. Both inflate overloads end in bind, which looks up each
 * child by ID and then either builds the holder or throws, naming the first missing ID.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.widget.recycleview.MaxHeightRecyclerView;

public final class ItemChooseFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imChooseDownFloor;

  @NonNull
  public final ImageView imChooseUpFloor;

  @NonNull
  public final MaxHeightRecyclerView rvChooseFloor;

  private ItemChooseFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imChooseDownFloor, @NonNull ImageView imChooseUpFloor,
      @NonNull MaxHeightRecyclerView rvChooseFloor) {
    this.rootView = rootView;
    this.imChooseDownFloor = imChooseDownFloor;
    this.imChooseUpFloor = imChooseUpFloor;
    this.rvChooseFloor = rvChooseFloor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, while a non-null parent still supplies LayoutParams. Attaching is then done here,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFloorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the view that was not found; if
      // im_choose_down_floor resolves but im_choose_up_floor does not, the message names
      // im_choose_up_floor.
      id = R.id.im_choose_down_floor;
      ImageView imChooseDownFloor = ViewBindings.findChildViewById(rootView, id);
      if (imChooseDownFloor == null) {
        break missingId;
      }

      id = R.id.im_choose_up_floor;
      ImageView imChooseUpFloor = ViewBindings.findChildViewById(rootView, id);
      if (imChooseUpFloor == null) {
        break missingId;
      }

      id = R.id.rv_choose_floor;
      MaxHeightRecyclerView rvChooseFloor = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseFloor == null) {
        break missingId;
      }

      return new ItemChooseFloorBinding((ConstraintLayout) rootView, imChooseDownFloor,
          imChooseUpFloor, rvChooseFloor);
    }
    // getResourceName turns the integer ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
