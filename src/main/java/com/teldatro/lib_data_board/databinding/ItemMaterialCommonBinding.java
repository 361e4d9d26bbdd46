/*
 * Wraps the inflated item_material_common layout in an object with a typed field for each of its
 * eighteen named views, so callers fill in the item without doing id lookups of their own. The
 * inflate overloads create the view tree and hand its root to bind. bind finds each child by id in
 * a fixed order and then calls the private constructor, which stores the references. A binding
 * therefore always holds a complete set of views; if any view is absent, bind throws instead of
 * returning a partial object.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;
import com.teldatro.widget.RatioImageView;
import com.teldatro.widget.ratingbar.BaseRatingBar;

/**
 * Every field is final and is set once in the private constructor, so instances come only from
 * bind, either directly or through inflate, and each field points into the same view tree.
 */
public final class ItemMaterialCommonBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the incoming view to LinearLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivCourseCover;

  @NonNull
  public final LinearLayoutCompat llCommentScore;

  @NonNull
  public final LinearLayoutCompat llMaterialItem;

  @NonNull
  public final BaseRatingBar rbScore;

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

  @NonNull
  public final TextView tvNoScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvUploadTime;

  @NonNull
  public final View viewDivider;

  /**
   * Does no checks of its own and relies on bind having found every view non-null before passing
   * it in.
   */
  private ItemMaterialCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView ivCourseCover, @NonNull LinearLayoutCompat llCommentScore,
      @NonNull LinearLayoutCompat llMaterialItem, @NonNull BaseRatingBar rbScore,
      @NonNull RelativeLayout rlCurriculumCover, @NonNull TextView tvContributeTime,
      @NonNull TextView tvContributor, @NonNull TextView tvCourseCredit,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTime,
      @NonNull TextView tvLearnerCount, @NonNull TextView tvMaterialFileType,
      @NonNull TextView tvMaterialLearnStatus, @NonNull TextView tvNoScore,
      @NonNull TextView tvScore, @NonNull TextView tvTeacher, @NonNull TextView tvUploadTime,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.llCommentScore = llCommentScore;
    this.llMaterialItem = llMaterialItem;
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

  /**
   * Narrows the interface's return type to LinearLayout, so callers can use layout methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the parent supplies no layout params; a caller that needs them
   * should use the three-argument overload.
   */
  @NonNull
  public static ItemMaterialCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the inflater returns the new item root rather
    // than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.item_material_common, parent, false);
    // Attaching is done with an explicit addView after inflation, which requires a non-null parent
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the eighteen views in a fixed order and stops at the first one that is missing. For
   * example, if iv_course_cover and ll_comment_score are found but ll_material_item is not, id is
   * left at R.id.ll_material_item and the exception names that view, even if later views are
   * absent too.
   */
  @NonNull
  public static ItemMaterialCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_course_cover;
      // findChildViewById searches below rootView, so the root's own id is not matched here, and a
      // view with this id that is not a RatioImageView fails when it is assigned.
      RatioImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ll_comment_score;
      LinearLayoutCompat llCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (llCommentScore == null) {
        break missingId;
      }

      id = R.id.ll_material_item;
      LinearLayoutCompat llMaterialItem = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialItem == null) {
        break missingId;
      }

      id = R.id.rb_score;
      BaseRatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when no break ran, so every argument meets the @NonNull contract of the
      // fields.
      return new ItemMaterialCommonBinding((LinearLayout) rootView, ivCourseCover, llCommentScore,
          llMaterialItem, rbScore, rlCurriculumCover, tvContributeTime, tvContributor,
          tvCourseCredit, tvCourseName, tvCourseTime, tvLearnerCount, tvMaterialFileType,
          tvMaterialLearnStatus, tvNoScore, tvScore, tvTeacher, tvUploadTime, viewDivider);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
