/*
 * Wraps the item_report_selected_course_chip layout, whose root is itself a TextView, so there are
 * no child lookups. bind only checks for null and casts the root, and getRoot returns that same
 * view.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class ItemReportSelectedCourseChipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemReportSelectedCourseChipBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportSelectedCourseChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportSelectedCourseChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so inflate returns the chip itself and not the parent.
    View root = inflater.inflate(R.layout.item_report_selected_course_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportSelectedCourseChipBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation, and a root that is not a
    // TextView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReportSelectedCourseChipBinding((TextView) rootView);
  }
}
