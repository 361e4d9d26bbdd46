/*
 * Inflates item_cruise_random, or wraps an inflated copy, and binds its ConstraintLayout root to
 * one TextView and two ImageViews; both inflate overloads finish in bind, the only place an
 * instance is made.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseRandomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView leftIconIv;

  @NonNull
  public final ImageView rightIconIv;

  private ItemCruiseRandomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deptName,
      @NonNull ImageView leftIconIv, @NonNull ImageView rightIconIv) {
    this.rootView = rootView;
    this.deptName = deptName;
    this.leftIconIv = leftIconIv;
    this.rightIconIv = rightIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is applied below through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cruise_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseRandomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks deptName, left_icon_iv, right_icon_iv in that order; the first absent one is named in
    // the exception.
    missingId: {
      id = R.id.deptName;
      TextView deptName = ViewBindings.findChildViewById(rootView, id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.left_icon_iv;
      ImageView leftIconIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIconIv == null) {
        break missingId;
      }

      id = R.id.right_icon_iv;
      ImageView rightIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIconIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even after all
      // three lookups passed.
      return new ItemCruiseRandomBinding((ConstraintLayout) rootView, deptName, leftIconIv,
          rightIconIv);
    }
    // E.g. a layout lacking only right_icon_iv reaches here with that id, giving a message ending
    // in package:id/right_icon_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
