/*
 * Binds the item_hot_course layout, a RelativeLayout row with a FrameLayout, an image and three
 * text views, to typed fields. inflate creates the view, adds it to a parent when asked, and
 * passes it to bind. bind finds all five children before the private constructor stores them;
 * otherwise it throws a NullPointerException that names the missing ID.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemHotCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the five view fields is required by bind; removing any of their IDs from the layout
   * makes every bind call throw.
   */
  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivRankNumber;

  @NonNull
  public final TextView tvCurriculumTitleName;

  @NonNull
  public final TextView tvLearnCount;

  @NonNull
  public final TextView tvRankNumber;

  private ItemHotCourseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRank,
      @NonNull ImageView ivRankNumber, @NonNull TextView tvCurriculumTitleName,
      @NonNull TextView tvLearnCount, @NonNull TextView tvRankNumber) {
    this.rootView = rootView;
    this.flRank = flRank;
    this.ivRankNumber = ivRankNumber;
    this.tvCurriculumTitleName = tvCurriculumTitleName;
    this.tvLearnCount = tvLearnCount;
    this.tvRankNumber = tvRankNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ItemHotCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; this method adds the view itself only when attachToParent is
   * true, so parent must be non-null then.
   */
  @NonNull
  public static ItemHotCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fl_rank, iv_rank_number, tv_curriculum_title_name, tv_learn_count and tv_rank_number in
   * that order. If only tv_rank_number were missing, the first four lookups would succeed and the
   * error would name tv_rank_number.
   */
  @NonNull
  public static ItemHotCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.iv_rank_number;
      ImageView ivRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNumber == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_title_name;
      TextView tvCurriculumTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumTitleName == null) {
        break missingId;
      }

      id = R.id.tv_learn_count;
      TextView tvLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_number;
      TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ItemHotCourseBinding((RelativeLayout) rootView, flRank, ivRankNumber,
          tvCurriculumTitleName, tvLearnCount, tvRankNumber);
    }
    // id here is the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
