/*
 * Gives typed access to thirteen child views of the layout_feedback_reason layout under a
 * ConstraintLayout root: a button, six check boxes, an edit text, an image view, two containers
 * and two text views. inflate builds the view tree and passes its root to bind, and bind can also
 * be called on a tree inflated elsewhere. bind resolves the children one at a time in a fixed
 * order and stops at the first one that is absent, so a binding is either complete or never
 * created. The fields are public and final, so callers read the views straight from the instance
 * after binding.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

/**
 * This class was generated from one of the following layouts:
 * <ul>
 * <li>{@code R.layout.layout_feedback_reason}</li>
 * </ul>
 */
public final class LayoutFeedbackReasonBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, as ViewBinding requires. Its type is the
   * ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CheckBox cbErrType01;

  @NonNull
  public final CheckBox cbErrType02;

  @NonNull
  public final CheckBox cbErrType03;

  @NonNull
  public final CheckBox cbErrType04;

  @NonNull
  public final CheckBox cbErrType05;

  @NonNull
  public final CheckBox cbErrType06;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llContentFeedback;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView tvTextSizeIndicator;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after all
   * thirteen lookups have returned non-null.
   */
  private LayoutFeedbackReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull CheckBox cbErrType01, @NonNull CheckBox cbErrType02,
      @NonNull CheckBox cbErrType03, @NonNull CheckBox cbErrType04, @NonNull CheckBox cbErrType05,
      @NonNull CheckBox cbErrType06, @NonNull EditText etFeedbackContent,
      @NonNull ImageView ivClose, @NonNull LinearLayoutCompat llContentFeedback,
      @NonNull RelativeLayout llTitle, @NonNull TextView tvTextSizeIndicator,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbErrType01 = cbErrType01;
    this.cbErrType02 = cbErrType02;
    this.cbErrType03 = cbErrType03;
    this.cbErrType04 = cbErrType04;
    this.cbErrType05 = cbErrType05;
    this.cbErrType06 = cbErrType06;
    this.etFeedbackContent = etFeedbackContent;
    this.ivClose = ivClose;
    this.llContentFeedback = llContentFeedback;
    this.llTitle = llTitle;
    this.tvTextSizeIndicator = tvTextSizeIndicator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because the inflater would otherwise return the parent.
    // Attaching, when asked for, goes through addView so that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_feedback_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so breaking out leaves id on the first missing
    // view. For example, if btn_commit and cb_err_type_01 to 03 are found but cb_err_type_04 is
    // not, the message names cb_err_type_04 and the remaining eight lookups never run.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_err_type_01;
      CheckBox cbErrType01 = ViewBindings.findChildViewById(rootView, id);
      if (cbErrType01 == null) {
        break missingId;
      }

      id = R.id.cb_err_type_02;
      CheckBox cbErrType02 = ViewBindings.findChildViewById(rootView, id);
      if (cbErrType02 == null) {
        break missingId;
      }

      id = R.id.cb_err_type_03;
      CheckBox cbErrType03 = ViewBindings.findChildViewById(rootView, id);
      if (cbErrType03 == null) {
        break missingId;
      }

      id = R.id.cb_err_type_04;
      CheckBox cbErrType04 = ViewBindings.findChildViewById(rootView, id);
      if (cbErrType04 == null) {
        break missingId;
      }

      id = R.id.cb_err_type_05;
      CheckBox cbErrType05 = ViewBindings.findChildViewById(rootView, id);
      if (cbErrType05 == null) {
        break missingId;
      }

      id = R.id.cb_err_type_06;
      CheckBox cbErrType06 = ViewBindings.findChildViewById(rootView, id);
      if (cbErrType06 == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content_feedback;
      LinearLayoutCompat llContentFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llContentFeedback == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_size_indicator;
      TextView tvTextSizeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSizeIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Bound to any other root type,
      // this throws ClassCastException instead of the NullPointerException below.
      return new LayoutFeedbackReasonBinding((ConstraintLayout) rootView, btnCommit, cbErrType01,
          cbErrType02, cbErrType03, cbErrType04, cbErrType05, cbErrType06, etFeedbackContent,
          ivClose, llContentFeedback, llTitle, tvTextSizeIndicator, tvTitle);
    }
    // Turns the integer ID back into its resource name, so the message says which view is missing
    // rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
