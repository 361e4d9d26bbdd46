/*
 * Wraps the item_lock_part_table layout: a LinearLayout root with an inner LinearLayout and a text
 * view, both found by id. inflate builds the tree and hands it to bind. bind returns the holder
 * only when both ids are found under the root, and otherwise throws with the first missing one.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class ItemLockPartTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a LinearLayout separate from the root. bind searches the views below the root, so this
   * id must sit on a descendant, not on the root itself.
   */
  @NonNull
  public final LinearLayout lockLinearlayout;

  @NonNull
  public final TextView tvLockText;

  private ItemLockPartTableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lockLinearlayout, @NonNull TextView tvLockText) {
    this.rootView = rootView;
    this.lockLinearlayout = lockLinearlayout;
    this.tvLockText = tvLockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockPartTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockPartTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though the root is not attached here. Attaching happens
    // below only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_lock_part_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockPartTableBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing id is reported.
    int id;
    missingId:
    {
      id = R.id.lock_linearlayout;
      LinearLayout lockLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_lock_text;
      TextView tvLockText = ViewBindings.findChildViewById(rootView, id);
      if (tvLockText == null) {
        break missingId;
      }

      return new ItemLockPartTableBinding((LinearLayout) rootView, lockLinearlayout, tvLockText);
    }
    // Reached only after a break. getResourceName turns the failing id into text such as
    // package:id/tv_lock_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
