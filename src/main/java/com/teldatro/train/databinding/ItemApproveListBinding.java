/*
 * Holds typed references to the six child views of the item_approve_list layout, which has a
 * RelativeLayout root. The inflate overloads inflate the layout and then hand the view to bind,
 * the single place where children are resolved. bind needs every listed id to be present: it
 * returns a holder only after all six lookups succeed, and throws at the first id it cannot find.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class ItemApproveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivStatusPass;

  @NonNull
  public final TextView tvApproveStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine1;

  private ItemApproveListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivStatusPass,
      @NonNull TextView tvApproveStatus, @NonNull TextView tvName, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivStatusPass = ivStatusPass;
    this.tvApproveStatus = tvApproveStatus;
    this.tvName = tvName;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; the explicit addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_approve_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproveListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The six lookups run in field order and the first absent id ends the block, so if both
      // iv_arrow and tv_name were missing only iv_arrow would be named.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The lookup result is assigned straight to the declared type, so a view with this id of
      // another class fails with ClassCastException, not with the missing-view error.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_status_pass;
      ImageView ivStatusPass = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPass == null) {
        break missingId;
      }

      id = R.id.tv_approve_status;
      TextView tvApproveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // Typed as a plain View, so any kind of view carrying this id satisfies the lookup.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even when every
      // child was found.
      return new ItemApproveListBinding((RelativeLayout) rootView, ivArrow, ivAvatar, ivStatusPass,
          tvApproveStatus, tvName, viewLine1);
    }
    // id is always assigned before any break, so it names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
