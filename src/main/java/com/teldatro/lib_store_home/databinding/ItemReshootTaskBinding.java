/*
 * Wraps the item_reshoot_task layout, exposing seven TextViews under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind, which resolves each TextView by ID in
 * alphabetical field order. The private constructor is called only after all seven are found. Any
 * absent view makes bind throw a NullPointerException naming the first one missing, so a returned
 * instance has no null field.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemReshootTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExecutionContent;

  @NonNull
  public final TextView tvExecutionTitle;

  @NonNull
  public final TextView tvSceneContent;

  @NonNull
  public final TextView tvSceneTitle;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvValidityContent;

  @NonNull
  public final TextView tvValidityTitle;

  /**
   * Every parameter after the root is a TextView, so the compiler cannot catch swapped arguments;
   * the order must match the call in bind.
   */
  private ItemReshootTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExecutionContent, @NonNull TextView tvExecutionTitle,
      @NonNull TextView tvSceneContent, @NonNull TextView tvSceneTitle,
      @NonNull TextView tvTaskName, @NonNull TextView tvValidityContent,
      @NonNull TextView tvValidityTitle) {
    this.rootView = rootView;
    this.tvExecutionContent = tvExecutionContent;
    this.tvExecutionTitle = tvExecutionTitle;
    this.tvSceneContent = tvSceneContent;
    this.tvSceneTitle = tvSceneTitle;
    this.tvTaskName = tvTaskName;
    this.tvValidityContent = tvValidityContent;
    this.tvValidityTitle = tvValidityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReshootTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReshootTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root instead of parent. A given parent still supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_reshoot_task, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReshootTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.tv_execution_content;
      TextView tvExecutionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionContent == null) {
        break missingId;
      }

      id = R.id.tv_execution_title;
      TextView tvExecutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionTitle == null) {
        break missingId;
      }

      id = R.id.tv_scene_content;
      TextView tvSceneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneContent == null) {
        break missingId;
      }

      id = R.id.tv_scene_title;
      TextView tvSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_validity_content;
      TextView tvValidityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityContent == null) {
        break missingId;
      }

      id = R.id.tv_validity_title;
      TextView tvValidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemReshootTaskBinding((ConstraintLayout) rootView, tvExecutionContent,
          tvExecutionTitle, tvSceneContent, tvSceneTitle, tvTaskName, tvValidityContent,
          tvValidityTitle);
    }
    // For example, if tv_task_name is missing, id holds R.id.tv_task_name and the message ends
    // with id/tv_task_name, while the two validity views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
