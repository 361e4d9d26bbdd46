/*
 * Wraps an inflated second-level comment item and exposes its six views as typed fields. Both
 * inflate overloads build item_comment_second_layout detached, attach it only on request, and pass
 * the root to bind. bind looks up five children by ID and throws an error naming the first one
 * that is absent. The root also serves as the clComment field, so getRoot() and clComment return
 * the same ConstraintLayout.
 */
package com.teldatro.lib_zero_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_zero_page.R;
import com.teldatro.widget.CircleImageView;

public final class ItemCommentSecondLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final CircleImageView ivCommentIco;

  @NonNull
  public final TextView tvCommentAuthor;

  @NonNull
  public final TextView tvCommentData;

  @NonNull
  public final TextView tvLikeMum;

  @NonNull
  public final TextView tvReplyTip;

  private ItemCommentSecondLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull CircleImageView ivCommentIco,
      @NonNull TextView tvCommentAuthor, @NonNull TextView tvCommentData,
      @NonNull TextView tvLikeMum, @NonNull TextView tvReplyTip) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.ivCommentIco = ivCommentIco;
    this.tvCommentAuthor = tvCommentAuthor;
    this.tvCommentData = tvCommentData;
    this.tvLikeMum = tvLikeMum;
    this.tvReplyTip = tvReplyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated without a parent's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so bind receives the item root rather
    // than the parent; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_comment_second_layout, parent, false);
    // A true flag with a null parent fails here, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSecondLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // clComment is the root itself, not a searched child. This cast runs before any ID check, so
      // a root that is not a ConstraintLayout throws ClassCastException before any missing view
      // could be reported.
      ConstraintLayout clComment = (ConstraintLayout) rootView;

      // From here on, id tracks the view being checked. If iv_comment_ico and tv_comment_author
      // exist but tv_comment_data does not, the break leaves id at R.id.tv_comment_data.
      id = R.id.iv_comment_ico;
      CircleImageView ivCommentIco = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIco == null) {
        break missingId;
      }

      id = R.id.tv_comment_author;
      TextView tvCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment_data;
      TextView tvCommentData = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentData == null) {
        break missingId;
      }

      id = R.id.tv_like_mum;
      TextView tvLikeMum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeMum == null) {
        break missingId;
      }

      id = R.id.tv_reply_tip;
      TextView tvReplyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field honours its NonNull
      // annotation.
      return new ItemCommentSecondLayoutBinding((ConstraintLayout) rootView, clComment,
          ivCommentIco, tvCommentAuthor, tvCommentData, tvLikeMum, tvReplyTip);
    }
    // The message carries the full resource name, for example one ending in "id/tv_reply_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
