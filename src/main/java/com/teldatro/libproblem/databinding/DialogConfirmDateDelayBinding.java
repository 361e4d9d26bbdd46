/*
 * Gives typed handles to the dialog_confirm_date_delay layout: a close icon, an ImageView named
 * line1, a RelativeLayout, six TextViews and the ConstraintLayout root. inflate just creates the
 * tree and delegates to bind, which is public and so also accepts a root inflated elsewhere. bind
 * checks the nine ids one at a time in declaration order and returns a binding only when every one
 * resolves, otherwise it throws naming the first missing id.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class DialogConfirmDateDelayBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of most other bindings in this
   * package, because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final RelativeLayout relChooseAllData;

  @NonNull
  public final TextView tvChangeDueDate;

  @NonNull
  public final TextView tvFullTagDesc;

  @NonNull
  public final TextView tvOriginalDueDate;

  @NonNull
  public final TextView tvOriginalDueDateDesc;

  @NonNull
  public final TextView tvOriginalNewDueDate;

  @NonNull
  public final TextView tvOriginalNewDueDateDesc;

  /**
   * Private; every argument comes from bind after its null check, which is what backs the NonNull
   * annotations on the public fields.
   */
  private DialogConfirmDateDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imCloseDialog, @NonNull ImageView line1,
      @NonNull RelativeLayout relChooseAllData, @NonNull TextView tvChangeDueDate,
      @NonNull TextView tvFullTagDesc, @NonNull TextView tvOriginalDueDate,
      @NonNull TextView tvOriginalDueDateDesc, @NonNull TextView tvOriginalNewDueDate,
      @NonNull TextView tvOriginalNewDueDateDesc) {
    this.rootView = rootView;
    this.imCloseDialog = imCloseDialog;
    this.line1 = line1;
    this.relChooseAllData = relChooseAllData;
    this.tvChangeDueDate = tvChangeDueDate;
    this.tvFullTagDesc = tvFullTagDesc;
    this.tvOriginalDueDate = tvOriginalDueDate;
    this.tvOriginalDueDateDesc = tvOriginalDueDateDesc;
    this.tvOriginalNewDueDate = tvOriginalNewDueDate;
    this.tvOriginalNewDueDateDesc = tvOriginalNewDueDateDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDateDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDateDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the root's layout_ attributes be applied as
    // LayoutParams of that parent type before the optional addView.
    View root = inflater.inflate(R.layout.dialog_confirm_date_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDateDelayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any lookup returning null breaks here, so a partially found set of views is never turned
    // into a binding.
    missingId: {
      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rel_choose_all_data;
      RelativeLayout relChooseAllData = ViewBindings.findChildViewById(rootView, id);
      if (relChooseAllData == null) {
        break missingId;
      }

      id = R.id.tv_change_due_date;
      TextView tvChangeDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDueDate == null) {
        break missingId;
      }

      id = R.id.tv_full_tag_desc;
      TextView tvFullTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTagDesc == null) {
        break missingId;
      }

      id = R.id.tv_original_due_date;
      TextView tvOriginalDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalDueDate == null) {
        break missingId;
      }

      id = R.id.tv_original_due_date_desc;
      TextView tvOriginalDueDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalDueDateDesc == null) {
        break missingId;
      }

      id = R.id.tv_original_new_due_date;
      TextView tvOriginalNewDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalNewDueDate == null) {
        break missingId;
      }

      id = R.id.tv_original_new_due_date_desc;
      TextView tvOriginalNewDueDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalNewDueDateDesc == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another class throws ClassCastException even though
      // all nine children were found.
      return new DialogConfirmDateDelayBinding((ConstraintLayout) rootView, imCloseDialog, line1,
          relChooseAllData, tvChangeDueDate, tvFullTagDesc, tvOriginalDueDate,
          tvOriginalDueDateDesc, tvOriginalNewDueDate, tvOriginalNewDueDateDesc);
    }
    // Example: if everything up to tv_original_due_date_desc is found but tv_original_new_due_date
    // is missing, id holds R.id.tv_original_new_due_date and the last lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
