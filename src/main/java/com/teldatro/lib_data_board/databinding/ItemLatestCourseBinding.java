/*
 * Inflates or wraps the item_latest_course layout and binds sixteen views under a
 * LinearLayoutCompat root. One of those fields, itemCourse, is not looked up at all but is the
 * root itself, so it and getRoot return the same object. bind checks the other fifteen ids in a
 * fixed order and throws on the first that is absent, naming it by resource name. Only a complete
 * set of views reaches the private constructor. The RatioImageView and BaseRatingBar fields use
 * project widget classes, and the rest are platform or AndroidX views.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;
import com.teldatro.widget.RatioImageView;
import com.teldatro.widget.ratingbar.BaseRatingBar;

public final class ItemLatestCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by searching beneath
   * it.
   */
  @NonNull
  public final LinearLayoutCompat itemCourse;

  /**
   * findChildViewById returns its generic type without checking it, so the view at
   * R.id.iv_course_cover must be a RatioImageView or a subclass, or the assignment in bind throws
   * ClassCastException; the same holds for rbScore and BaseRatingBar.
   */
  @NonNull
  public final RatioImageView ivCourseCover;

  @NonNull
  public final LinearLayoutCompat llCommentScore;

  @NonNull
  public final BaseRatingBar rbScore;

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
  public final TextView tvLearnCount;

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

  /**
   * Receives rootView and itemCourse as the same reference from bind, so the root can be reached
   * through either getRoot or this field.
   */
  private ItemLatestCourseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemCourse, @NonNull RatioImageView ivCourseCover,
      @NonNull LinearLayoutCompat llCommentScore, @NonNull BaseRatingBar rbScore,
      @NonNull TextView tvContributeTime, @NonNull TextView tvContributor,
      @NonNull TextView tvCourseCredit, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTime, @NonNull TextView tvLearnCount,
      @NonNull TextView tvMaterialFileType, @NonNull TextView tvMaterialLearnStatus,
      @NonNull TextView tvNoScore, @NonNull TextView tvScore, @NonNull TextView tvTeacher,
      @NonNull TextView tvUploadTime) {
    this.rootView = rootView;
    this.itemCourse = itemCourse;
    this.ivCourseCover = ivCourseCover;
    this.llCommentScore = llCommentScore;
    this.rbScore = rbScore;
    this.tvContributeTime = tvContributeTime;
    this.tvContributor = tvContributor;
    this.tvCourseCredit = tvCourseCredit;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvLearnCount = tvLearnCount;
    this.tvMaterialFileType = tvMaterialFileType;
    this.tvMaterialLearnStatus = tvMaterialLearnStatus;
    this.tvNoScore = tvNoScore;
    this.tvScore = tvScore;
    this.tvTeacher = tvTeacher;
    this.tvUploadTime = tvUploadTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the item root comes back, with layout params from parent
    // when parent is non-null; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_latest_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view still leaves the inflated item attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat: it is cast on the first line of the block, before any
   * lookup, so a wrong root type fails with ClassCastException even when every child id is
   * present.
   */
  @NonNull
  public static ItemLatestCourseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the fields that follow, this one is the root itself; because the cast happens here,
      // the matching cast at the constructor call below cannot fail.
      LinearLayoutCompat itemCourse = (LinearLayoutCompat) rootView;

      id = R.id.iv_course_cover;
      RatioImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ll_comment_score;
      LinearLayoutCompat llCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (llCommentScore == null) {
        break missingId;
      }

      // Example: if iv_course_cover and ll_comment_score are found but rb_score is missing, id
      // holds R.id.rb_score at the break and the twelve lookups after it are skipped.
      id = R.id.rb_score;
      BaseRatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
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

      id = R.id.tv_learn_count;
      TextView tvLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCount == null) {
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

      // rootView is passed twice, once as the root and once as itemCourse, and its type is already
      // confirmed by the earlier cast.
      return new ItemLatestCourseBinding((LinearLayoutCompat) rootView, itemCourse, ivCourseCover,
          llCommentScore, rbScore, tvContributeTime, tvContributor, tvCourseCredit, tvCourseName,
          tvCourseTime, tvLearnCount, tvMaterialFileType, tvMaterialLearnStatus, tvNoScore,
          tvScore, tvTeacher, tvUploadTime);
    }
    // Converts the id left by the break into its resource name for the message; only that first
    // missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
