/*
 * Gives typed access to the single required ImageView of the item_shelf_child_pic layout. Both
 * inflate methods end in bind, which finds that image by id and either builds the object or throws
 * an exception naming the missing id.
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

public final class ItemShelfChildPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imItemShelfChildGoods;

  private ItemShelfChildPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imItemShelfChildGoods) {
    this.rootView = rootView;
    this.imItemShelfChildGoods = imItemShelfChildGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfChildPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView; otherwise parent only lends layout parameters.
   */
  @NonNull
  public static ItemShelfChildPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shelf_child_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfChildPicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.im_item_shelf_child_goods;
      ImageView imItemShelfChildGoods = ViewBindings.findChildViewById(rootView, id);
      if (imItemShelfChildGoods == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemShelfChildPicBinding((ConstraintLayout) rootView, imItemShelfChildGoods);
    }
    // Reached only after the break above; the resource name of the image's id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
