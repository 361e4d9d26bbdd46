/*
 * Binds the item_chapter_child layout, whose root is a MaterialCardView holding a lock-or-open
 * image and container plus name and status labels. inflate builds the tree and passes it to bind,
 * which finds the four children, fails on the first missing one and returns an immutable holder.
 * The single-argument inflate passes no parent, so the inflated root gets no layout parameters
 * from a container.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldatro.train.R;

public final class ItemChapterChildBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCourseLockOrOpen;

  @NonNull
  public final LinearLayout llLockOrOpen;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseStatus;

  private ItemChapterChildBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCourseLockOrOpen, @NonNull LinearLayout llLockOrOpen,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseStatus) {
    this.rootView = rootView;
    this.ivCourseLockOrOpen = ivCourseLockOrOpen;
    this.llLockOrOpen = llLockOrOpen;
    this.tvCourseName = tvCourseName;
    this.tvCourseStatus = tvCourseStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than through the inflater; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chapter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterChildBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookup order matches field order, so when several children are missing only the first is
    // reported; a layout missing both ll_lock_or_open and tv_course_status gives "llLockOrOpen".
    missingId: {
      missingId = "ivCourseLockOrOpen";
      ImageView ivCourseLockOrOpen = (ImageView) rootView.findViewById(R.id.iv_course_lock_or_open);
      if (ivCourseLockOrOpen == null) {
        break missingId;
      }

      missingId = "llLockOrOpen";
      LinearLayout llLockOrOpen = (LinearLayout) rootView.findViewById(R.id.ll_lock_or_open);
      if (llLockOrOpen == null) {
        break missingId;
      }

      missingId = "tvCourseName";
      TextView tvCourseName = (TextView) rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      missingId = "tvCourseStatus";
      TextView tvCourseStatus = (TextView) rootView.findViewById(R.id.tv_course_status);
      if (tvCourseStatus == null) {
        break missingId;
      }

      // Because the root is cast to MaterialCardView, bind rejects a root of any other class with
      // a ClassCastException, even when every child was found.
      return new ItemChapterChildBinding((MaterialCardView) rootView, ivCourseLockOrOpen,
          llLockOrOpen, tvCourseName, tvCourseStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
