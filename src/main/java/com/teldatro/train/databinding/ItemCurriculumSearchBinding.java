/*
 * Binds the item_curriculum_search layout to typed fields: a RelativeLayout root holding a course
 * picture, a CardView cover and four text views. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated view straight to
 * bind. bind resolves every child by ID before it builds the object, so a returned instance has
 * all six views set. If a view is absent, a NullPointerException names its ID instead.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemCurriculumSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type, so callers can use RelativeLayout
   * methods on it without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoursePic;

  @NonNull
  public final CardView ivCurriculumCover;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvCourseChildInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLearnerCount;

  private ItemCurriculumSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoursePic, @NonNull CardView ivCurriculumCover,
      @NonNull TextView tvChapterCount, @NonNull TextView tvCourseChildInfo,
      @NonNull TextView tvCourseName, @NonNull TextView tvLearnerCount) {
    this.rootView = rootView;
    this.ivCoursePic = ivCoursePic;
    this.ivCurriculumCover = ivCurriculumCover;
    this.tvChapterCount = tvChapterCount;
    this.tvCourseChildInfo = tvCourseChildInfo;
    this.tvCourseName = tvCourseName;
    this.tvLearnerCount = tvLearnerCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters are not
   * resolved against any container until something adds the view.
   */
  @NonNull
  public static ItemCurriculumSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching layout parameters, always with
   * attach false, and then calls addView itself when attachToParent is true. parent must be
   * non-null in that case, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemCurriculumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_curriculum_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six IDs in a fixed order, storing each in id before its lookup so that the first
   * one not found is the one reported. For example, if both iv_course_pic and tv_course_name are
   * absent, the break fires at iv_course_pic and the message names only that ID. The final cast
   * assumes the root is a RelativeLayout and throws ClassCastException otherwise.
   */
  @NonNull
  public static ItemCurriculumSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_course_pic;
      ImageView ivCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePic == null) {
        break missingId;
      }

      id = R.id.iv_curriculum_cover;
      CardView ivCurriculumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCurriculumCover == null) {
        break missingId;
      }

      id = R.id.tv_chapter_count;
      TextView tvChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCount == null) {
        break missingId;
      }

      id = R.id.tv_course_child_info;
      TextView tvCourseChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseChildInfo == null) {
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

      return new ItemCurriculumSearchBinding((RelativeLayout) rootView, ivCoursePic,
          ivCurriculumCover, tvChapterCount, tvCourseChildInfo, tvCourseName, tvLearnerCount);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null, and that ID
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
