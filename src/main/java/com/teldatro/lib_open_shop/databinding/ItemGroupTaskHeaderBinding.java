/*
 * Binds the item_group_task_header layout, whose root is a CardView, to two image views and a
 * title text view. inflate builds the tree and passes it to bind. bind resolves the three children
 * by id in order and either returns a new instance through the private constructor or throws a
 * NullPointerException naming the first id not found.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ItemGroupTaskHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final ImageView ivGroupStatus;

  @NonNull
  public final TextView tvGroupTitle;

  private ItemGroupTaskHeaderBinding(@NonNull CardView rootView,
      @NonNull ImageView ivExpandArrow, @NonNull ImageView ivGroupStatus,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.ivExpandArrow = ivExpandArrow;
    this.ivGroupStatus = ivGroupStatus;
    this.tvGroupTitle = tvGroupTitle;
  }

  /**
   * Returns the CardView type rather than plain View, so callers get card-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. The addView call
    // attaches the root once and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTaskHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.iv_group_status;
      ImageView ivGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupStatus == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; a layout with another root type
      // throws ClassCastException here after all three lookups succeed.
      return new ItemGroupTaskHeaderBinding((CardView) rootView, ivExpandArrow, ivGroupStatus,
          tvGroupTitle);
    }
    // Example: if iv_expand_arrow is absent, the block is left at the first check with id still
    // R.id.iv_expand_arrow, so neither later lookup runs and the message ends with
    // id/iv_expand_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
