/*
 * Binds the item_header_description layout to typed fields: a RelativeLayout root containing an
 * expand arrow, a ConstraintLayout, a nested RelativeLayout and five text views. The inflate
 * overloads inflate the layout and pass the result to bind. bind resolves all eight children by ID
 * before calling the constructor. The constructor is private and bind throws at the first missing
 * ID, so every field of a returned instance is non-null.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemHeaderDescriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final ConstraintLayout llChapterTitle;

  @NonNull
  public final RelativeLayout llStudyAgainTag;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvDesInfo;

  @NonNull
  public final TextView tvRelearnReason;

  @NonNull
  public final TextView tvStudyAgainBtn;

  @NonNull
  public final TextView tvStudyAgainTag;

  /**
   * Receives views that bind has already verified; each final field is assigned exactly once.
   */
  private ItemHeaderDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivExpandArrow, @NonNull ConstraintLayout llChapterTitle,
      @NonNull RelativeLayout llStudyAgainTag, @NonNull TextView tvChapterTitle,
      @NonNull TextView tvDesInfo, @NonNull TextView tvRelearnReason,
      @NonNull TextView tvStudyAgainBtn, @NonNull TextView tvStudyAgainTag) {
    this.rootView = rootView;
    this.ivExpandArrow = ivExpandArrow;
    this.llChapterTitle = llChapterTitle;
    this.llStudyAgainTag = llStudyAgainTag;
    this.tvChapterTitle = tvChapterTitle;
    this.tvDesInfo = tvDesInfo;
    this.tvRelearnReason = tvRelearnReason;
    this.tvStudyAgainBtn = tvStudyAgainBtn;
    this.tvStudyAgainTag = tvStudyAgainTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root's layout parameters are not resolved until it is
   * placed in a container.
   */
  @NonNull
  public static ItemHeaderDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout parameters but always detached, then calls addView itself
   * when attachToParent is true. That path requires a non-null parent, otherwise a
   * NullPointerException follows.
   */
  @NonNull
  public static ItemHeaderDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in declaration order, each setting id first. For example, if tv_des_info and
   * tv_study_again_tag are both missing, the fifth lookup breaks and the message names
   * tv_des_info; tv_study_again_tag is never checked. Removing any of the eight IDs from the
   * layout makes every bind call throw.
   */
  @NonNull
  public static ItemHeaderDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.ll_chapter_title;
      ConstraintLayout llChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (llChapterTitle == null) {
        break missingId;
      }

      id = R.id.ll_study_again_tag;
      RelativeLayout llStudyAgainTag = ViewBindings.findChildViewById(rootView, id);
      if (llStudyAgainTag == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_des_info;
      TextView tvDesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDesInfo == null) {
        break missingId;
      }

      id = R.id.tv_relearn_reason;
      TextView tvRelearnReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRelearnReason == null) {
        break missingId;
      }

      id = R.id.tv_study_again_btn;
      TextView tvStudyAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyAgainBtn == null) {
        break missingId;
      }

      id = R.id.tv_study_again_tag;
      TextView tvStudyAgainTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyAgainTag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type throws
      // ClassCastException even when all eight children were found.
      return new ItemHeaderDescriptionBinding((RelativeLayout) rootView, ivExpandArrow,
          llChapterTitle, llStudyAgainTag, tvChapterTitle, tvDesInfo, tvRelearnReason,
          tvStudyAgainBtn, tvStudyAgainTag);
    }
    // Reachable only through a break, with id holding the ID that failed. Its resource name makes
    // the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
