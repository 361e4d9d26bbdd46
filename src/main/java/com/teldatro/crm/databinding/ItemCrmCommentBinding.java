/*
 * Holds typed references to the two child views of the item_crm_comment layout, an image grid and
 * a text view, under a LinearLayout root. inflate inflates the layout, may add it to a parent, and
 * hands the root to bind. bind then finds both children by id and builds the instance, or throws a
 * NullPointerException naming the first missing id.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.ImageDisplayGridView;

public final class ItemCrmCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDisplayGridView handoverCommentGridImageLayout;

  @NonNull
  public final TextView handoverCommentText;

  private ItemCrmCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDisplayGridView handoverCommentGridImageLayout,
      @NonNull TextView handoverCommentText) {
    this.rootView = rootView;
    this.handoverCommentGridImageLayout = handoverCommentGridImageLayout;
    this.handoverCommentText = handoverCommentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated view is returned rather than the parent. If
    // attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.item_crm_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handover_comment_grid_image_layout;
      // This id is checked first, so if both ids are missing the message names it. A view with
      // this id but of another class throws a ClassCastException here.
      ImageDisplayGridView handoverCommentGridImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentGridImageLayout == null) {
        break missingId;
      }

      id = R.id.handover_comment_text;
      TextView handoverCommentText = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentText == null) {
        break missingId;
      }

      return new ItemCrmCommentBinding((LinearLayout) rootView, handoverCommentGridImageLayout,
          handoverCommentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
