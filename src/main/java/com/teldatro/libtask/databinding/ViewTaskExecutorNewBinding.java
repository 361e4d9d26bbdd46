/*
 * Holds typed references to the views of the R.layout.view_task_executor_new layout, whose root
 * must be a ConstraintLayout. The inflate overloads inflate that layout and pass it to bind, which
 * resolves four children by id in order and throws on the first one missing. The root itself fills
 * taskDetailExecutorContainer, so that field and getRoot() return the same object.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ViewTaskExecutorNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReadStatus;

  @NonNull
  public final ImageView ivSecondBg;

  @NonNull
  public final ImageView ivStatusBg;

  /**
   * Same object as the root view; it is filled by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout taskDetailExecutorContainer;

  @NonNull
  public final TextView tvExecutorName;

  private ViewTaskExecutorNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReadStatus, @NonNull ImageView ivSecondBg,
      @NonNull ImageView ivStatusBg, @NonNull ConstraintLayout taskDetailExecutorContainer,
      @NonNull TextView tvExecutorName) {
    this.rootView = rootView;
    this.ivReadStatus = ivReadStatus;
    this.ivSecondBg = ivSecondBg;
    this.ivStatusBg = ivStatusBg;
    this.taskDetailExecutorContainer = taskDetailExecutorContainer;
    this.tvExecutorName = tvExecutorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskExecutorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskExecutorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attaching happens below; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_task_executor_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskExecutorNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that lookup's id, so a missing iv_second_bg is
    // reported even if tv_executor_name is also missing.
    missingId: {
      id = R.id.iv_read_status;
      ImageView ivReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatus == null) {
        break missingId;
      }

      id = R.id.iv_second_bg;
      ImageView ivSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBg == null) {
        break missingId;
      }

      id = R.id.iv_status_bg;
      ImageView ivStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the three
      // lookups above have succeeded.
      ConstraintLayout taskDetailExecutorContainer = (ConstraintLayout) rootView;

      id = R.id.tv_executor_name;
      TextView tvExecutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutorName == null) {
        break missingId;
      }

      return new ViewTaskExecutorNewBinding((ConstraintLayout) rootView, ivReadStatus, ivSecondBg,
          ivStatusBg, taskDetailExecutorContainer, tvExecutorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is in package:id/entry form; for example, a missing iv_status_bg gives a
    // message ending in ":id/iv_status_bg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
