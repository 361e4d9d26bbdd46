/*
 * Binds the pop_task_create_check_audit layout, a FrameLayout root with three ImageViews and three
 * LinearLayouts found by id. inflate creates the tree, optionally adds it to a parent, and hands
 * the root to bind. bind looks up the ImageViews first, then the LinearLayouts. It returns a
 * binding only when all six are found; otherwise it throws a NullPointerException naming the first
 * id that was missing.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class PopTaskCreateCheckAuditBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot. The cast in bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAuditAuto;

  @NonNull
  public final ImageView ivAuditCan;

  @NonNull
  public final ImageView ivAuditNot;

  @NonNull
  public final LinearLayout llAuditAuto;

  @NonNull
  public final LinearLayout llAuditCan;

  @NonNull
  public final LinearLayout llAuditNot;

  /**
   * Only bind calls this, with every argument already checked non-null. The three ImageView and
   * three LinearLayout parameters are each interchangeable to the compiler, so swapping two would
   * bind the wrong views without an error.
   */
  private PopTaskCreateCheckAuditBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAuditAuto, @NonNull ImageView ivAuditCan, @NonNull ImageView ivAuditNot,
      @NonNull LinearLayout llAuditAuto, @NonNull LinearLayout llAuditCan,
      @NonNull LinearLayout llAuditNot) {
    this.rootView = rootView;
    this.ivAuditAuto = ivAuditAuto;
    this.ivAuditCan = ivAuditCan;
    this.ivAuditNot = ivAuditNot;
    this.llAuditAuto = llAuditAuto;
    this.llAuditCan = llAuditCan;
    this.llAuditNot = llAuditNot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskCreateCheckAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskCreateCheckAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams only. Attaching is done by addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_task_create_check_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskCreateCheckAuditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported below.
    int id;
    // Order matters for the message. If iv_audit_not and ll_audit_can are both missing, the
    // exception names iv_audit_not, because it is checked third and ll_audit_can fifth.
    missingId: {
      id = R.id.iv_audit_auto;
      ImageView ivAuditAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditAuto == null) {
        break missingId;
      }

      id = R.id.iv_audit_can;
      ImageView ivAuditCan = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditCan == null) {
        break missingId;
      }

      id = R.id.iv_audit_not;
      ImageView ivAuditNot = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditNot == null) {
        break missingId;
      }

      id = R.id.ll_audit_auto;
      LinearLayout llAuditAuto = ViewBindings.findChildViewById(rootView, id);
      if (llAuditAuto == null) {
        break missingId;
      }

      id = R.id.ll_audit_can;
      LinearLayout llAuditCan = ViewBindings.findChildViewById(rootView, id);
      if (llAuditCan == null) {
        break missingId;
      }

      id = R.id.ll_audit_not;
      LinearLayout llAuditNot = ViewBindings.findChildViewById(rootView, id);
      if (llAuditNot == null) {
        break missingId;
      }

      return new PopTaskCreateCheckAuditBinding((FrameLayout) rootView, ivAuditAuto, ivAuditCan,
          ivAuditNot, llAuditAuto, llAuditCan, llAuditNot);
    }
    // Converts the failing numeric id to its resource name for the message. An id without a name
    // would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
