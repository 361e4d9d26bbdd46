/*
 * Holds typed references to nine child views of the item_chapter_curriculum_course layout, whose
 * root is a RelativeLayout. Inflation and direct binding both finish in bind, which resolves the
 * children one by one in a fixed order and builds the holder only when all nine are found. A
 * missing id stops the search at once and is reported by its resource name. One child,
 * rlCourseLayout, is itself a RelativeLayout found by id, separate from the root that getRoot
 * returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemChapterCurriculumCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final ImageView ivCourseFinish;

  @NonNull
  public final ImageView ivCourseLock;

  /**
   * This is a RelativeLayout nested below the root, not the root view.
   */
  @NonNull
  public final RelativeLayout rlCourseLayout;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLastStudyTag;

  @NonNull
  public final TextView tvLearnProgress;

  @NonNull
  public final TextView tvNeedLearnTime;

  @NonNull
  public final View viewLine;

  /**
   * Four parameters share the TextView type and three share ImageView, so arguments in the wrong
   * order would still compile yet point fields at the wrong views.
   */
  private ItemChapterCurriculumCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCourseCover, @NonNull ImageView ivCourseFinish,
      @NonNull ImageView ivCourseLock, @NonNull RelativeLayout rlCourseLayout,
      @NonNull TextView tvCourseName, @NonNull TextView tvLastStudyTag,
      @NonNull TextView tvLearnProgress, @NonNull TextView tvNeedLearnTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseFinish = ivCourseFinish;
    this.ivCourseLock = ivCourseLock;
    this.rlCourseLayout = rlCourseLayout;
    this.tvCourseName = tvCourseName;
    this.tvLastStudyTag = tvLastStudyTag;
    this.tvLearnProgress = tvLearnProgress;
    this.tvNeedLearnTime = tvNeedLearnTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterCurriculumCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterCurriculumCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent shape layout params only; the addView below
    // then needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_chapter_curriculum_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterCurriculumCourseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Nine lookups follow in this order; the first null result breaks out with id still set, so
      // a layout lacking both iv_course_lock and view_line reports only iv_course_lock.
      id = R.id.iv_course_cover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_course_finish;
      ImageView ivCourseFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFinish == null) {
        break missingId;
      }

      id = R.id.iv_course_lock;
      ImageView ivCourseLock = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLock == null) {
        break missingId;
      }

      id = R.id.rl_course_layout;
      // Unlike the root, this RelativeLayout is found by id among the descendants, so a layout
      // whose root carries rl_course_layout but no descendant does would fail here.
      RelativeLayout rlCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_last_study_tag;
      TextView tvLastStudyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStudyTag == null) {
        break missingId;
      }

      id = R.id.tv_learn_progress;
      TextView tvLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnProgress == null) {
        break missingId;
      }

      id = R.id.tv_need_learn_time;
      TextView tvNeedLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedLearnTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as a plain View, so the view with this id may be of any class.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order matches the constructor exactly; the root cast throws
      // ClassCastException if the bound view is not a RelativeLayout.
      return new ItemChapterCurriculumCourseBinding((RelativeLayout) rootView, ivCourseCover,
          ivCourseFinish, ivCourseLock, rlCourseLayout, tvCourseName, tvLastStudyTag,
          tvLearnProgress, tvNeedLearnTime, viewLine);
    }
    // Only a break reaches this line, so id is the first one that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
