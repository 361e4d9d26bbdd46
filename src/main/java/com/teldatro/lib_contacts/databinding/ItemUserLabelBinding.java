/*
 * Binds item_user_label, whose root is a SwipeItemLayout holding two BorderTextViews (btv_delete,
 * btv_status), two images (iv_right, iv_select) and three texts (tv_dynamic, tv_label_name,
 * tv_user_num). bind checks the seven children in order and returns the holder only when all are
 * present, otherwise it throws with the first missing id. The root is exposed twice, as rootView
 * and as itemMessageSwipeLayout.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemUserLabelBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final BorderTextView btvDelete;

  @NonNull
  public final BorderTextView btvStatus;

  /**
   * This holds the root itself, so it and getRoot() return the same SwipeItemLayout.
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvUserNum;

  /**
   * The constructor is private, so only bind creates instances, after every child lookup has
   * succeeded.
   */
  private ItemUserLabelBinding(@NonNull SwipeItemLayout rootView,
      @NonNull BorderTextView btvDelete, @NonNull BorderTextView btvStatus,
      @NonNull SwipeItemLayout itemMessageSwipeLayout, @NonNull ImageView ivRight,
      @NonNull ImageView ivSelect, @NonNull TextView tvDynamic, @NonNull TextView tvLabelName,
      @NonNull TextView tvUserNum) {
    this.rootView = rootView;
    this.btvDelete = btvDelete;
    this.btvStatus = btvStatus;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.ivRight = ivRight;
    this.ivSelect = ivSelect;
    this.tvDynamic = tvDynamic;
    this.tvLabelName = tvLabelName;
    this.tvUserNum = tvUserNum;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    // getRoot returns its SwipeItemLayout type, so callers can use that class's own methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step so the inflater returns the swipe root rather than parent.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btv_delete;
      BorderTextView btvDelete = ViewBindings.findChildViewById(rootView, id);
      if (btvDelete == null) {
        break missingId;
      }

      id = R.id.btv_status;
      BorderTextView btvStatus = ViewBindings.findChildViewById(rootView, id);
      if (btvStatus == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. It throws ClassCastException if the
      // item_user_label root is some other class, before the remaining lookups run.
      SwipeItemLayout itemMessageSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      return new ItemUserLabelBinding((SwipeItemLayout) rootView, btvDelete, btvStatus,
          itemMessageSwipeLayout, ivRight, ivSelect, tvDynamic, tvLabelName, tvUserNum);
    }
    // Example: a row lacking iv_select passes the delete, status and iv_right checks, then breaks
    // with id set to iv_select, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
