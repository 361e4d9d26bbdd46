/*
 * Binds the view_task_status_audit_action layout, whose root must be a LinearLayout, to six typed
 * views inside it. inflate builds the tree and calls bind; bind resolves the ids in order, throws
 * with the resource name of the first one missing, and otherwise passes all views to the private
 * constructor, which only stores them.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ViewTaskStatusAuditActionBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddTag;

  @NonNull
  public final LinearLayout llFillInQuestionnaire;

  @NonNull
  public final LinearLayout llNextBtnLayout;

  @NonNull
  public final TextView tvCheckCancel;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvRejectedAuditResult;

  private ViewTaskStatusAuditActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddTag, @NonNull LinearLayout llFillInQuestionnaire,
      @NonNull LinearLayout llNextBtnLayout, @NonNull TextView tvCheckCancel,
      @NonNull TextView tvNextBtn, @NonNull TextView tvRejectedAuditResult) {
    this.rootView = rootView;
    this.ivAddTag = ivAddTag;
    this.llFillInQuestionnaire = llFillInQuestionnaire;
    this.llNextBtnLayout = llNextBtnLayout;
    this.tvCheckCancel = tvCheckCancel;
    this.tvNextBtn = tvNextBtn;
    this.tvRejectedAuditResult = tvRejectedAuditResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusAuditActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusAuditActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root that bind expects; the
    // parent only supplies layout parameters, and attaching is done by addView.
    View root = inflater.inflate(R.layout.view_task_status_audit_action, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusAuditActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_add_tag;
      ImageView ivAddTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTag == null) {
        break missingId;
      }

      id = R.id.ll_fill_in_questionnaire;
      LinearLayout llFillInQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (llFillInQuestionnaire == null) {
        break missingId;
      }

      id = R.id.ll_next_btn_layout;
      LinearLayout llNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNextBtnLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_cancel;
      TextView tvCheckCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCancel == null) {
        break missingId;
      }

      id = R.id.tv_next_btn;
      TextView tvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBtn == null) {
        break missingId;
      }

      id = R.id.tv_rejected_audit_result;
      TextView tvRejectedAuditResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedAuditResult == null) {
        break missingId;
      }

      // Cast after all six lookups succeed, so a non-LinearLayout root holding every id fails here
      // with ClassCastException.
      return new ViewTaskStatusAuditActionBinding((LinearLayout) rootView, ivAddTag,
          llFillInQuestionnaire, llNextBtnLayout, tvCheckCancel, tvNextBtn, tvRejectedAuditResult);
    }
    // The message names only the first missing id in lookup order; with tv_next_btn and
    // tv_rejected_audit_result both absent, tv_next_btn is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
