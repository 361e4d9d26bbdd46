/*
 * Binds the item_chapter_curriculum_course_new layout, a FrameLayout root holding an image view, a
 * Lottie animation view and three text views. The inflate methods build the view tree and pass it
 * to bind, which resolves the five children by id in a fixed order. Only when all five are found
 * is the holder returned; otherwise the first missing id is reported in a NullPointerException.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.train.R;

public final class ItemChapterCurriculumCourseNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCourseStatus;

  /**
   * Holds the LottieAnimationView from the Lottie library, found by id like the other children.
   */
  @NonNull
  public final LottieAnimationView lavLearning;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTaskType;

  @NonNull
  public final TextView tvStandardDuration;

  /**
   * Three TextView parameters sit side by side, so their order must match the call in bind or the
   * fields would point at the wrong views without any compile error.
   */
  private ItemChapterCurriculumCourseNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCourseStatus, @NonNull LottieAnimationView lavLearning,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTaskType,
      @NonNull TextView tvStandardDuration) {
    this.rootView = rootView;
    this.ivCourseStatus = ivCourseStatus;
    this.lavLearning = lavLearning;
    this.tvCourseName = tvCourseName;
    this.tvCourseTaskType = tvCourseTaskType;
    this.tvStandardDuration = tvStandardDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterCurriculumCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterCurriculumCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only informs layout params, and the explicit addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chapter_curriculum_course_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterCurriculumCourseNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first absent id; if lav_learning were the only one missing, the
      // message would name it even though the later text views exist.
      id = R.id.iv_course_status;
      ImageView ivCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseStatus == null) {
        break missingId;
      }

      id = R.id.lav_learning;
      // The result is assigned to LottieAnimationView, so a different view class under this id
      // ends in ClassCastException, not in the missing-view message.
      LottieAnimationView lavLearning = ViewBindings.findChildViewById(rootView, id);
      if (lavLearning == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_task_type;
      TextView tvCourseTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTaskType == null) {
        break missingId;
      }

      id = R.id.tv_standard_duration;
      TextView tvStandardDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDuration == null) {
        break missingId;
      }

      // The bound view must be a FrameLayout, or this cast throws ClassCastException after all
      // five lookups succeed.
      return new ItemChapterCurriculumCourseNewBinding((FrameLayout) rootView, ivCourseStatus,
          lavLearning, tvCourseName, tvCourseTaskType, tvStandardDuration);
    }
    // id is the failing lookup, since each branch sets it before testing the result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
