/*
 * Binds the item_material_main layout: a LinearLayout root and seventeen required children, among
 * them a cover ImageView inside a RelativeLayout, a LinearLayoutCompat and the project's
 * RatingBar, plus twelve TextViews and a divider View. Both inflate overloads end in bind, which
 * looks the children up in a fixed order, stops at the first one missing and throws naming it.
 * Only when all are found does it cast the root and call the private constructor, so every public
 * field is non-null and final for the life of the binding.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.RatingBar;

public final class ItemMaterialMainBinding implements ViewBinding {
  /**
   * Plain LinearLayout, unlike llCommentScore, which is LinearLayoutCompat; each declared type
   * must match the class used in the layout or bind fails on the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurriculumCover;

  /**
   * Declared as androidx LinearLayoutCompat, so the view under ll_comment_score must be that class
   * or a subclass; a plain LinearLayout there throws a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat llCommentScore;

  @NonNull
  public final RatingBar rbScore;

  @NonNull
  public final RelativeLayout rlCurriculumCover;

  @NonNull
  public final TextView tvContributeTime;

  @NonNull
  public final TextView tvContributor;

  @NonNull
  public final TextView tvCourseCredit;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvLearnerCount;

  @NonNull
  public final TextView tvMaterialFileType;

  @NonNull
  public final TextView tvMaterialLearnStatus;

  /**
   * Required like every other field, so the layout must contain both tv_no_score and tv_score for
   * bind to succeed.
   */
  @NonNull
  public final TextView tvNoScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvUploadTime;

  /**
   * Declared only as View, so any view class under view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private ItemMaterialMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurriculumCover, @NonNull LinearLayoutCompat llCommentScore,
      @NonNull RatingBar rbScore, @NonNull RelativeLayout rlCurriculumCover,
      @NonNull TextView tvContributeTime, @NonNull TextView tvContributor,
      @NonNull TextView tvCourseCredit, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTime, @NonNull TextView tvLearnerCount,
      @NonNull TextView tvMaterialFileType, @NonNull TextView tvMaterialLearnStatus,
      @NonNull TextView tvNoScore, @NonNull TextView tvScore, @NonNull TextView tvTeacher,
      @NonNull TextView tvUploadTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCurriculumCover = ivCurriculumCover;
    this.llCommentScore = llCommentScore;
    this.rbScore = rbScore;
    this.rlCurriculumCover = rlCurriculumCover;
    this.tvContributeTime = tvContributeTime;
    this.tvContributor = tvContributor;
    this.tvCourseCredit = tvCourseCredit;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvLearnerCount = tvLearnerCount;
    this.tvMaterialFileType = tvMaterialFileType;
    this.tvMaterialLearnStatus = tvMaterialLearnStatus;
    this.tvNoScore = tvNoScore;
    this.tvScore = tvScore;
    this.tvTeacher = tvTeacher;
    this.tvUploadTime = tvUploadTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the value returned is the layout root, which bind
    // casts; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_material_main, parent, false);
    if (attachToParent) {
      // Manual attach on request; a null parent with attachToParent true throws a
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on a break it holds the ID of the first missing
    // view and none of the later lookups have run; the labeled block lets every check share one
    // error path.
    missingId: {
      id = R.id.iv_curriculum_cover;
      ImageView ivCurriculumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCurriculumCover == null) {
        break missingId;
      }

      // The lookup result is assigned to LinearLayoutCompat directly, so a mismatched class throws
      // here rather than reaching the null check.
      id = R.id.ll_comment_score;
      LinearLayoutCompat llCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (llCommentScore == null) {
        break missingId;
      }

      id = R.id.rb_score;
      // The view under rb_score must be the project's own com.teldatro.train.widgets.RatingBar, not
      // android.widget.RatingBar. Any other class fails the cast on assignment.
      RatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.rl_curriculum_cover;
      RelativeLayout rlCurriculumCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCurriculumCover == null) {
        break missingId;
      }

      id = R.id.tv_contribute_time;
      TextView tvContributeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContributeTime == null) {
        break missingId;
      }

      id = R.id.tv_contributor;
      TextView tvContributor = ViewBindings.findChildViewById(rootView, id);
      if (tvContributor == null) {
        break missingId;
      }

      id = R.id.tv_course_credit;
      TextView tvCourseCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCredit == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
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

      id = R.id.tv_material_learn_status;
      TextView tvMaterialLearnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialLearnStatus == null) {
        break missingId;
      }

      id = R.id.tv_no_score;
      TextView tvNoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      TextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views; the argument order here must
      // match the constructor's parameter order.
      return new ItemMaterialMainBinding((LinearLayout) rootView, ivCurriculumCover, llCommentScore,
          rbScore, rlCurriculumCover, tvContributeTime, tvContributor, tvCourseCredit, tvCourseName,
          tvCourseTime, tvLearnerCount, tvMaterialFileType, tvMaterialLearnStatus, tvNoScore,
          tvScore, tvTeacher, tvUploadTime, viewDivider);
    }
    // Example: if tv_teacher were absent, the fifteen lookups before it succeed, id stays at
    // R.id.tv_teacher, and this resolves to its package:id/tv_teacher name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException, so callers never hold a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
