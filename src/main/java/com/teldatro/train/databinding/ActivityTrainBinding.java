/*
 * Binds the two views of the train layout, a content FrameLayout and a CommonTabLayout, to final
 * fields. inflate builds the tree and passes it to bind, which returns a binding only when both
 * ids are found and throws NullPointerException naming the first missing field otherwise.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;

public final class ActivityTrainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCourseContent;

  /**
   * Must be a CommonTabLayout or a subclass; another view class under train_main_tab_layout fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CommonTabLayout trainMainTabLayout;

  private ActivityTrainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCourseContent,
      @NonNull CommonTabLayout trainMainTabLayout) {
    this.rootView = rootView;
    this.flCourseContent = flCourseContent;
    this.trainMainTabLayout = trainMainTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the FrameLayout from the layout, not the parent.
    View root = inflater.inflate(R.layout.activity_train, parent, false);
    // Attaching requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout for the cast; if both ids are absent, the message names
   * flCourseContent because it is checked first.
   */
  @NonNull
  public static ActivityTrainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_course_content;
      FrameLayout flCourseContent = rootView.findViewById(id);
      if (flCourseContent == null) {
        missingId = "flCourseContent";
        break missingId;
      }

      id = R.id.train_main_tab_layout;
      CommonTabLayout trainMainTabLayout = rootView.findViewById(id);
      if (trainMainTabLayout == null) {
        missingId = "trainMainTabLayout";
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new ActivityTrainBinding((FrameLayout) rootView, flCourseContent, trainMainTabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
