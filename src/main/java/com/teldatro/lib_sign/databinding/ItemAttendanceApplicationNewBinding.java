/*
 * Binds item_attendance_application_new, whose LinearLayout root holds an ImageView iv_item and a
 * TextView tv_item. bind looks both up in that order, throws naming the first one absent, and
 * otherwise stores both in final fields. The inflate methods inflate the layout unattached, attach
 * it by hand when asked, and pass the root to bind.
 */
package com.teldatro.lib_sign.databinding;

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

import com.teldatro.lib_sign.R;

public final class ItemAttendanceApplicationNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItem;

  private ItemAttendanceApplicationNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItem, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container; the caller sets them
   * when it adds the view.
   */
  @NonNull
  public static ItemAttendanceApplicationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind always receives the layout root, not parent.
   */
  @NonNull
  public static ItemAttendanceApplicationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attendance_application_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceApplicationNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Both lookups passed, so the root's cast to LinearLayout is the only step left that can
      // fail.
      return new ItemAttendanceApplicationNewBinding((LinearLayout) rootView, ivItem, tvItem);
    }
    // Example: iv_item present but tv_item absent leaves id at R.id.tv_item, whose full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
