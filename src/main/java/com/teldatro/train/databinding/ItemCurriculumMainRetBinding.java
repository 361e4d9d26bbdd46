/*
 * Binds the item_curriculum_main_ret layout into eight public final fields. Its FrameLayout root
 * holds an ImageView, a RelativeLayout and six TextViews. Either inflate overload inflates the
 * layout and hands the root to bind, which performs eight id lookups and builds the binding only
 * when every one succeeds. The private constructor is reached only from bind, so every field on a
 * returned instance is non-null. The ids iv_curriculum_cover, rl_curriculum_cover,
 * tv_chapter_count, tv_course_name and tv_learner_count also appear in the
 * item_curriculum_material_main_ret binding, but each binding searches only its own root.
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

public final class ItemCurriculumMainRetBinding implements ViewBinding {
  /**
   * Typed FrameLayout. getRoot returns it with that type, and bind casts the inflated root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCurriculumCover;

  @NonNull
  public final RelativeLayout rlCurriculumCover;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCurriculumComprehensiveScore;

  @NonNull
  public final TextView tvLearnerCount;

  @NonNull
  public final TextView tvRecommendTag;

  @NonNull
  public final TextView tvViewMode;

  /**
   * Stores the references that bind has already checked. It performs no lookups itself.
   */
  private ItemCurriculumMainRetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCurriculumCover, @NonNull RelativeLayout rlCurriculumCover,
      @NonNull TextView tvChapterCount, @NonNull TextView tvCourseName,
      @NonNull TextView tvCurriculumComprehensiveScore, @NonNull TextView tvLearnerCount,
      @NonNull TextView tvRecommendTag, @NonNull TextView tvViewMode) {
    this.rootView = rootView;
    this.ivCurriculumCover = ivCurriculumCover;
    this.rlCurriculumCover = rlCurriculumCover;
    this.tvChapterCount = tvChapterCount;
    this.tvCourseName = tvCourseName;
    this.tvCurriculumComprehensiveScore = tvCurriculumComprehensiveScore;
    this.tvLearnerCount = tvLearnerCount;
    this.tvRecommendTag = tvRecommendTag;
    this.tvViewMode = tvViewMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurriculumMainRetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes produce no LayoutParams until
    // a container is chosen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurriculumMainRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so bind always receives the inflated root. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_curriculum_main_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurriculumMainRetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order. For example, if tv_recommend_tag is missing, six lookups succeed
    // first, id is R.id.tv_recommend_tag at the break, and tv_view_mode is never searched.
    missingId: {
      id = R.id.iv_curriculum_cover;
      // findChildViewById returns null when no view carries the id, and each null check here
      // relies on that.
      ImageView ivCurriculumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCurriculumCover == null) {
        break missingId;
      }

      id = R.id.rl_curriculum_cover;
      RelativeLayout rlCurriculumCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCurriculumCover == null) {
        break missingId;
      }

      id = R.id.tv_chapter_count;
      TextView tvChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_comprehensive_score;
      TextView tvCurriculumComprehensiveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumComprehensiveScore == null) {
        break missingId;
      }

      id = R.id.tv_learner_count;
      TextView tvLearnerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerCount == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tag;
      TextView tvRecommendTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTag == null) {
        break missingId;
      }

      id = R.id.tv_view_mode;
      TextView tvViewMode = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMode == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise a ClassCastException is thrown.
      return new ItemCurriculumMainRetBinding((FrameLayout) rootView, ivCurriculumCover,
          rlCurriculumCover, tvChapterCount, tvCourseName, tvCurriculumComprehensiveScore,
          tvLearnerCount, tvRecommendTag, tvViewMode);
    }
    // Only reached through a break, so id always holds the first missing view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
