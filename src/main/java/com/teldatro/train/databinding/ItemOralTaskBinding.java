/*
 * Binds the item_oral_task layout, whose root is a CardView, to an ImageView, a nested CardView
 * held in ivTaskCover, and three TextViews. Both inflate overloads end in bind, which resolves the
 * five IDs in order and returns the binding only if all are present. These IDs are camelCase
 * resource names such as ivCover, and the exception message shows them in that form.
 */
package com.teldatro.train.databinding;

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

import com.teldatro.train.R;

public final class ItemOralTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Separate from rootView: bind finds it under the root by R.id.ivTaskCover and types it as a
   * CardView.
   */
  @NonNull
  public final CardView ivTaskCover;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemOralTaskBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull CardView ivTaskCover, @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTime,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivTaskCover = ivTaskCover;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Adding the view to it is
    // done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_oral_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left on the ID just searched. For example, if ivCover
    // is found but ivTaskCover is missing, the message names ivTaskCover.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivTaskCover;
      CardView ivTaskCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCover == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskTime;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      return new ItemOralTaskBinding((CardView) rootView, ivCover, ivTaskCover, tvTaskStatus,
          tvTaskTime, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
