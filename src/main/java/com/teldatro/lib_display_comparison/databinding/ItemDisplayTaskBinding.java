/*
 * Inflates a task list item whose LinearLayout root holds a status BorderTextView, a
 * ConstraintLayout and three TextViews, and keeps final, typed references to them. inflate
 * inflates the layout and passes its root to bind. bind resolves the five children by id in the
 * order written and builds the instance through the private constructor, throwing
 * NullPointerException on the first one that is absent.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.BorderTextView;

public final class ItemDisplayTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvTaskStatus;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskPerson;

  @NonNull
  public final TextView tvTaskTime;

  private ItemDisplayTaskBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvTaskStatus, @NonNull ConstraintLayout clLayout,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskPerson, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.btvTaskStatus = btvTaskStatus;
    this.clLayout = clLayout;
    this.tvTaskName = tvTaskName;
    this.tvTaskPerson = tvTaskPerson;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params. The view is attached afterwards
    // by addView, only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_display_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId:
    {
      id = R.id.btv_task_status;
      BorderTextView btvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (btvTaskStatus == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_person;
      TextView tvTaskPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPerson == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException here even after all five children were found.
      return new ItemDisplayTaskBinding((LinearLayout) rootView, btvTaskStatus, clLayout,
          tvTaskName, tvTaskPerson, tvTaskTime);
    }
    // id holds the value set just before the failed lookup, so getResourceName turns it into the
    // full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
