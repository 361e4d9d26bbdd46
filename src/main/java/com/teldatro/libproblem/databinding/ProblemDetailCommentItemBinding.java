/*
 * Gives typed access to the problem_detail_comment_item layout, whose root must be a
 * ConstraintLayout, and exposes sixteen child views as final public fields. Callers either inflate
 * the layout with one of the two inflate overloads or pass an existing hierarchy to bind. Both
 * paths end in bind, which checks every required id in a fixed order and throws a
 * NullPointerException on the first one it cannot find. The constructor is private and only stores
 * what bind found, so every instance returned by bind has all sixteen fields non-null.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ProblemDetailCommentItemBinding implements ViewBinding {
  /**
   * Root of the hierarchy. It is private and reached only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvTel;

  @NonNull
  public final TextView dealName;

  @NonNull
  public final ImageView ivForwardIcon;

  @NonNull
  public final ImageView ivUser;

  /**
   * Declared as a plain View, so callers get only View methods without a cast, and a view of any
   * class with this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final ImageView problemDetailCommentIcon;

  @NonNull
  public final NoneScrollGridView problemDetailCommentPhoto;

  @NonNull
  public final RecyclerView recycleCopy;

  @NonNull
  public final RecyclerView recycleLabel;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvForwardUser;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which passes views it has already found. The
   * arguments follow the field order one for one, and swapping two of the same type would quietly
   * wire the wrong widget.
   */
  private ProblemDetailCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvTel, @NonNull TextView dealName,
      @NonNull ImageView ivForwardIcon, @NonNull ImageView ivUser, @NonNull View line,
      @NonNull LinearLayout llComment, @NonNull ImageView problemDetailCommentIcon,
      @NonNull NoneScrollGridView problemDetailCommentPhoto, @NonNull RecyclerView recycleCopy,
      @NonNull RecyclerView recycleLabel, @NonNull TextView tvComment,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCopy, @NonNull TextView tvForward,
      @NonNull TextView tvForwardUser, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btvTel = btvTel;
    this.dealName = dealName;
    this.ivForwardIcon = ivForwardIcon;
    this.ivUser = ivUser;
    this.line = line;
    this.llComment = llComment;
    this.problemDetailCommentIcon = problemDetailCommentIcon;
    this.problemDetailCommentPhoto = problemDetailCommentPhoto;
    this.recycleCopy = recycleCopy;
    this.recycleLabel = recycleLabel;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvCopy = tvCopy;
    this.tvForward = tvForward;
    this.tvForwardUser = tvForwardUser;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so that inflate
    // returns the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.problem_detail_comment_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemDetailCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // The lookups run in field order, and id is updated before each one. If both tv_comment and
    // tv_status are missing, tv_comment is checked first, so the exception names tv_comment and
    // tv_status is never looked at.
    missingId: {
      id = R.id.btv_tel;
      BorderTextView btvTel = ViewBindings.findChildViewById(rootView, id);
      if (btvTel == null) {
        break missingId;
      }

      id = R.id.deal_name;
      TextView dealName = ViewBindings.findChildViewById(rootView, id);
      if (dealName == null) {
        break missingId;
      }

      id = R.id.iv_forward_icon;
      ImageView ivForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // Any view class is accepted for this id, because the local is typed View.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.problem_detail_comment_icon;
      ImageView problemDetailCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCommentIcon == null) {
        break missingId;
      }

      id = R.id.problem_detail_comment_photo;
      // The lookup result is assigned to a NoneScrollGridView local. A view with this id but of
      // another class fails here with a ClassCastException, not with the missing-view message.
      NoneScrollGridView problemDetailCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailCommentPhoto == null) {
        break missingId;
      }

      id = R.id.recycle_copy;
      RecyclerView recycleCopy = ViewBindings.findChildViewById(rootView, id);
      if (recycleCopy == null) {
        break missingId;
      }

      id = R.id.recycle_label;
      RecyclerView recycleLabel = ViewBindings.findChildViewById(rootView, id);
      if (recycleLabel == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_forward_user;
      TextView tvForwardUser = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardUser == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Any other root type throws a
      // ClassCastException here after all sixteen children were found.
      return new ProblemDetailCommentItemBinding((ConstraintLayout) rootView, btvTel, dealName,
          ivForwardIcon, ivUser, line, llComment, problemDetailCommentIcon,
          problemDetailCommentPhoto, recycleCopy, recycleLabel, tvComment, tvCommentTime, tvCopy,
          tvForward, tvForwardUser, tvStatus);
    }
    // This is reached only by a break. The resource name of the last id tried is put into the
    // message, so the failure names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
