/*
 * Binds the item_curriculum_material_main_ret layout into six public final fields. Its FrameLayout
 * root holds an ImageView, a RelativeLayout and four TextViews. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the six children in order, then either
 * constructs the binding or throws naming the first absent id. Five of its ids match ones in the
 * item_curriculum_main_ret binding, and tv_material_file_type is the one that differs.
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

public final class ItemCurriculumMaterialMainRetBinding implements ViewBinding {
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
  public final TextView tvLearnerCount;

  @NonNull
  public final TextView tvMaterialFileType;

  /**
   * Only assigns fields. Validation is entirely bind's responsibility before it calls this.
   */
  private ItemCurriculumMaterialMainRetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCurriculumCover, @NonNull RelativeLayout rlCurriculumCover,
      @NonNull TextView tvChapterCount, @NonNull TextView tvCourseName,
      @NonNull TextView tvLearnerCount, @NonNull TextView tvMaterialFileType) {
    this.rootView = rootView;
    this.ivCurriculumCover = ivCurriculumCover;
    this.rlCurriculumCover = rlCurriculumCover;
    this.tvChapterCount = tvChapterCount;
    this.tvCourseName = tvCourseName;
    this.tvLearnerCount = tvLearnerCount;
    this.tvMaterialFileType = tvMaterialFileType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurriculumMaterialMainRetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attachment: the root has no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurriculumMaterialMainRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the layout itself. It adds to the parent only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_curriculum_material_main_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurriculumMaterialMainRetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order runs from iv_curriculum_cover to tv_material_file_type. For example, a layout lacking
    // only tv_material_file_type passes five lookups and breaks with id set to that last id.
    missingId: {
      id = R.id.iv_curriculum_cover;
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

      id = R.id.tv_learner_count;
      TextView tvLearnerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerCount == null) {
        break missingId;
      }

      id = R.id.tv_material_file_type;
      TextView tvMaterialFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialFileType == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ItemCurriculumMaterialMainRetBinding((FrameLayout) rootView, ivCurriculumCover,
          rlCurriculumCover, tvChapterCount, tvCourseName, tvLearnerCount, tvMaterialFileType);
    }
    // Names the missing view by its resource name, such as one ending in id/tv_material_file_type,
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
