/*
 * Wraps the view_item_im_group_tip layout: a RelativeLayout root with two TextViews, tv_edit and
 * tv_sys_msg, below it. inflate builds the tree, and bind checks both children before creating the
 * holder, so both fields are always set.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;

public final class ViewItemImGroupTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSysMsg;

  private ViewItemImGroupTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvEdit,
      @NonNull TextView tvSysMsg) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
    this.tvSysMsg = tvSysMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImGroupTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImGroupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that the value handed to bind is the new
    // RelativeLayout root, not parent.
    View root = inflater.inflate(R.layout.view_item_im_group_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImGroupTipBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // tv_edit is checked before tv_sys_msg, so if both are absent the error names tv_edit.
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_sys_msg;
      TextView tvSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMsg == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; calling bind on a view of another type throws
      // ClassCastException here.
      return new ViewItemImGroupTipBinding((RelativeLayout) rootView, tvEdit, tvSysMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
