/*
 * Keeps typed references to the root LinearLayout, an icon and a name text of the item_task_type
 * layout. The inflate methods build the view tree and hand it to bind. bind looks up both children
 * by id, then creates the instance or throws with the name of the id it could not find.
 */
package com.teldatro.train.databinding;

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

import com.teldatro.train.R;

/**
 * A view binding for the
 * {@link com.teldatro.train.R.layout#item_task_type} layout file.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemTaskTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrentTypeIcon;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so only bind creates instances, and both children it receives have passed a null
   * check.
   */
  private ItemTaskTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrentTypeIcon, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivCurrentTypeIcon = ivCurrentTypeIcon;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params from that container. The view is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The icon is looked up first. If iv_current_type_icon is missing, id keeps that value at the
    // break, and tv_type_name is not searched at all.
    missingId: {
      id = R.id.iv_current_type_icon;
      ImageView ivCurrentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemTaskTypeBinding((LinearLayout) rootView, ivCurrentTypeIcon, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
