/*
 * Binds the pop_task_create_more_function layout, a FrameLayout root holding six LinearLayouts
 * found by id. inflate creates the view tree, optionally adds it to a parent, and passes the root
 * to bind. bind looks up the six children in a fixed order, stopping at the first one that is
 * absent. A complete binding is returned only when all are present; otherwise a
 * NullPointerException names the missing id.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class PopTaskCreateMoreFunctionBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot. bind casts it to FrameLayout, so any other root
   * class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llImportance;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llQuestionnaire;

  @NonNull
  public final LinearLayout llRelationTask;

  /**
   * Every parameter after the root is a LinearLayout, so the compiler cannot catch a reordering.
   * The order must match bind's call exactly, or fields would point at the wrong rows.
   */
  private PopTaskCreateMoreFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llImportance,
      @NonNull LinearLayout llLabel, @NonNull LinearLayout llLink,
      @NonNull LinearLayout llQuestionnaire, @NonNull LinearLayout llRelationTask) {
    this.rootView = rootView;
    this.llAttachment = llAttachment;
    this.llImportance = llImportance;
    this.llLabel = llLabel;
    this.llLink = llLink;
    this.llQuestionnaire = llQuestionnaire;
    this.llRelationTask = llRelationTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskCreateMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskCreateMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply LayoutParams without
    // attaching. Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_task_create_more_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskCreateMoreFunctionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported below.
    int id;
    // Lookups run attachment, importance, label, link, questionnaire, relation task. If ll_label
    // and ll_link are both missing, the third check breaks first, so only ll_label is reported.
    missingId: {
      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_importance;
      LinearLayout llImportance = ViewBindings.findChildViewById(rootView, id);
      if (llImportance == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.ll_questionnaire;
      LinearLayout llQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionnaire == null) {
        break missingId;
      }

      id = R.id.ll_relation_task;
      LinearLayout llRelationTask = ViewBindings.findChildViewById(rootView, id);
      if (llRelationTask == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new PopTaskCreateMoreFunctionBinding((FrameLayout) rootView, llAttachment,
          llImportance, llLabel, llLink, llQuestionnaire, llRelationTask);
    }
    // getResourceName gives the package:type/name form of the id for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
