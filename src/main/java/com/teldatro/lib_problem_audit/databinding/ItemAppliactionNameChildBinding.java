/*
 * Binds the item_appliaction_name_child layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. bind finds the TextView item_appliaction_name and the ImageView
 * item_appliaction_select under it. Each inflate call builds a new tree and returns a new binding;
 * there is no static state, so nothing is shared between instances. Setting the text and the image
 * state is up to the caller.
 */
package com.teldatro.lib_problem_audit.databinding;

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

import com.teldatro.lib_problem_audit.R;

public final class ItemAppliactionNameChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAppliactionName;

  @NonNull
  public final ImageView itemAppliactionSelect;

  /**
   * Only bind creates instances, and only after both views are found, so neither field is null.
   */
  private ItemAppliactionNameChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAppliactionName, @NonNull ImageView itemAppliactionSelect) {
    this.rootView = rootView;
    this.itemAppliactionName = itemAppliactionName;
    this.itemAppliactionSelect = itemAppliactionSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppliactionNameChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container-derived layout params until some caller adds it to
    // a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppliactionNameChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attachToParent false still gives the root that parent's layout params
    // without adding it. addView runs only when attachToParent is true, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_appliaction_name_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppliactionNameChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // item_appliaction_name is looked up first. If both ids are missing, the exception names
    // item_appliaction_name, and item_appliaction_select is never searched.
    missingId: {
      id = R.id.item_appliaction_name;
      TextView itemAppliactionName = ViewBindings.findChildViewById(rootView, id);
      if (itemAppliactionName == null) {
        break missingId;
      }

      id = R.id.item_appliaction_select;
      ImageView itemAppliactionSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemAppliactionSelect == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout root; a LinearLayout root would throw
      // ClassCastException here.
      return new ItemAppliactionNameChildBinding((ConstraintLayout) rootView, itemAppliactionName,
          itemAppliactionSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
