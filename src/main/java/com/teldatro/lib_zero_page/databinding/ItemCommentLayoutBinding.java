/*
 * Wraps an inflated comment item so that callers reach its eight named child views as typed final
 * fields instead of repeated lookups. Both inflate overloads build item_comment_layout detached,
 * attach it only on request, then hand the root to bind. bind finds each child by ID in a fixed
 * order and either builds the binding or throws an error naming the first ID it could not find.
 */
package com.teldatro.lib_zero_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_zero_page.R;
import com.teldatro.widget.CircleImageView;

public final class ItemCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final CircleImageView ivCommentIco;

  @NonNull
  public final RecyclerView rvSecondFloor;

  @NonNull
  public final TextView tvCommentAuthor;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentData;

  @NonNull
  public final TextView tvLikeMum;

  @NonNull
  public final TextView tvReplyMore;

  private ItemCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull CircleImageView ivCommentIco,
      @NonNull RecyclerView rvSecondFloor, @NonNull TextView tvCommentAuthor,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentData,
      @NonNull TextView tvLikeMum, @NonNull TextView tvReplyMore) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.ivCommentIco = ivCommentIco;
    this.rvSecondFloor = rvSecondFloor;
    this.tvCommentAuthor = tvCommentAuthor;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentData = tvCommentData;
    this.tvLikeMum = tvLikeMum;
    this.tvReplyMore = tvReplyMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without a parent's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Passing true would
    // make inflate return the parent instead of the item root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.item_comment_layout, parent, false);
    // A true flag needs a non-null parent, since parent is dereferenced directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break carries the ID of the view that failed.
    // Checks run in field order and stop at the first gap: with both tv_comment_author and
    // tv_reply_more absent, only tv_comment_author is reported.
    missingId: {
      id = R.id.cl_comment;
      // cl_comment is looked up among the root's descendants, so clComment is a different layout
      // from the one getRoot returns.
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.iv_comment_ico;
      CircleImageView ivCommentIco = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIco == null) {
        break missingId;
      }

      id = R.id.rv_second_floor;
      RecyclerView rvSecondFloor = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondFloor == null) {
        break missingId;
      }

      id = R.id.tv_comment_author;
      TextView tvCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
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

      id = R.id.tv_reply_more;
      TextView tvReplyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMore == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child is found, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new ItemCommentLayoutBinding((ConstraintLayout) rootView, clComment, ivCommentIco,
          rvSecondFloor, tvCommentAuthor, tvCommentContent, tvCommentData, tvLikeMum, tvReplyMore);
    }
    // getResourceName gives the full "package:id/name" form, so a missing tv_like_mum yields a
    // message ending in "id/tv_like_mum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
