/*
 * Gives typed access to the views of the dialog_bottom_cruise_plan_description layout: a
 * LinearLayout root holding a BorderTextView and an ImageView. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id and calls the private
 * constructor only after both are found, so a layout lacking either id makes bind throw rather
 * than return a partial binding.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomCruisePlanDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvDescription;

  @NonNull
  public final ImageView ivCancle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * found.
   */
  private DialogBottomCruisePlanDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvDescription, @NonNull ImageView ivCancle) {
    this.rootView = rootView;
    this.btvDescription = btvDescription;
    this.ivCancle = ivCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCruisePlanDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout attributes are not resolved against a container and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCruisePlanDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_cruise_plan_description, parent, false);
    // Attaching here instead of inside inflate keeps bind's input the layout root rather than the
    // parent; with attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCruisePlanDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btv_description;
      BorderTextView btvDescription = ViewBindings.findChildViewById(rootView, id);
      if (btvDescription == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // is thrown here.
      return new DialogBottomCruisePlanDescriptionBinding((LinearLayout) rootView, btvDescription,
          ivCancle);
    }
    // If btv_description is found but iv_cancle is not, id still holds R.id.iv_cancle, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
