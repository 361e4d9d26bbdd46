/*
 * Binds the item_audit_switch layout, whose root is a ConstraintLayout, to eight typed view
 * fields. inflate creates the tree from the layout resource and delegates to bind. bind resolves
 * each child by id, in the order the fields are declared, and either builds the binding or throws
 * a NullPointerException naming the first unresolved id. The fields are final and assigned once in
 * the private constructor, so a binding refers only to the views of the one tree it was built
 * from.
 */
package com.teldatro.lib_problem_audit.databinding;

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

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAuditSwitchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvStatus;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final TextView tvAppearTime;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvStandardTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  private ItemAuditSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvStatus, @NonNull LinearLayout llStandard,
      @NonNull TextView tvAppearTime, @NonNull TextView tvOperation, @NonNull TextView tvStandard,
      @NonNull TextView tvStandardTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.btvStatus = btvStatus;
    this.llStandard = llStandard;
    this.tvAppearTime = tvAppearTime;
    this.tvOperation = tvOperation;
    this.tvStandard = tvStandard;
    this.tvStandardTitle = tvStandardTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with a null parent no parent layout params are applied and
    // nothing is added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audit_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditSwitchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below. The success
    // case returns from inside the block, so control reaches the lines after it only when a view
    // is missing.
    missingId: {
      id = R.id.btv_status;
      BorderTextView btvStatus = ViewBindings.findChildViewById(rootView, id);
      if (btvStatus == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = ViewBindings.findChildViewById(rootView, id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.tv_appear_time;
      TextView tvAppearTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearTime == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_standard_title;
      TextView tvStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      return new ItemAuditSwitchBinding((ConstraintLayout) rootView, btvStatus, llStandard,
          tvAppearTime, tvOperation, tvStandard, tvStandardTitle, tvTime, tvTimeTitle);
    }
    // getResourceName turns the numeric id into its readable name. For example, a missing
    // tv_time_title leaves id set to R.id.tv_time_title after seven successful lookups, and the
    // message ends with its id/tv_time_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
