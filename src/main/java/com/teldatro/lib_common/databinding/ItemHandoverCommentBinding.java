/*
 * Binds the item_handover_comment layout: a LinearLayout root with an ImageDisplayGridView, a
 * comment TextView and an ImageView. inflate builds the tree from that layout and passes its root
 * to bind, which checks the three ids in order and throws for the first absent one, so a returned
 * holder always has all three views.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;
import com.teldatro.widget.ImageDisplayGridView;

public final class ItemHandoverCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageDisplayGridView; the view under this id in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageDisplayGridView handoverCommentGridImageLayout;

  @NonNull
  public final TextView handoverCommentText;

  @NonNull
  public final ImageView ivHideShowComment;

  private ItemHandoverCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDisplayGridView handoverCommentGridImageLayout,
      @NonNull TextView handoverCommentText, @NonNull ImageView ivHideShowComment) {
    this.rootView = rootView;
    this.handoverCommentGridImageLayout = handoverCommentGridImageLayout;
    this.handoverCommentText = handoverCommentText;
    this.ivHideShowComment = ivHideShowComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoverCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params match the container even when it is not
    // attached.
    View root = inflater.inflate(R.layout.item_handover_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverCommentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Example: a layout missing only iv_hide_show_comment passes the first two checks, then the
    // break leaves id on iv_hide_show_comment and the message names it.
    missingId: {
      id = R.id.handover_comment_grid_image_layout;
      ImageDisplayGridView handoverCommentGridImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentGridImageLayout == null) {
        break missingId;
      }

      id = R.id.handover_comment_text;
      TextView handoverCommentText = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentText == null) {
        break missingId;
      }

      id = R.id.iv_hide_show_comment;
      ImageView ivHideShowComment = ViewBindings.findChildViewById(rootView, id);
      if (ivHideShowComment == null) {
        break missingId;
      }

      // Only here is the root cast to LinearLayout, after all three children exist.
      return new ItemHandoverCommentBinding((LinearLayout) rootView,
          handoverCommentGridImageLayout, handoverCommentText, ivHideShowComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
