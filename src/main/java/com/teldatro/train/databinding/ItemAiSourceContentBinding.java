/*
 * Gives typed access to the item_ai_source_content layout, a ConstraintLayout root holding two
 * images and one text view. The inflate overloads inflate the layout and pass the root to bind;
 * bind finds each child by id in turn and stops at the first one missing, reporting its resource
 * name in a NullPointerException.
 */
package com.teldatro.train.databinding;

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

import com.teldatro.train.R;

public final class ItemAiSourceContentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and typed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final TextView tvTextAboutTitle;

  private ItemAiSourceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivLinkIcon,
      @NonNull TextView tvTextAboutTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLinkIcon = ivLinkIcon;
    this.tvTextAboutTitle = tvTextAboutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSourceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSourceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent because the inflater is told not to attach;
    // attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.item_ai_source_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSourceContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // The arrow is checked first, so a layout missing both the arrow and the link icon reports
    // iv_arrow.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_link_icon;
      ImageView ivLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkIcon == null) {
        break missingId;
      }

      id = R.id.tv_text_about_title;
      TextView tvTextAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAboutTitle == null) {
        break missingId;
      }

      // Runs only after all three views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemAiSourceContentBinding((ConstraintLayout) rootView, ivArrow, ivLinkIcon,
          tvTextAboutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
