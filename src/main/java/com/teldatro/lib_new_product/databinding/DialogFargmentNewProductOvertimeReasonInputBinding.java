/*
 * Binds the views of the dialog_fargment_new_product_overtime_reason_input layout, whose root is a
 * LinearLayout, holding the EditText, its container, the bottom bar and the two TextViews. inflate
 * creates the hierarchy and hands it to bind, which resolves each child by ID before the private
 * constructor runs. If a required child is missing, bind throws a NullPointerException carrying
 * that ID's resource name, so callers never see a partly filled binding.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

@SuppressWarnings("ALL")
public final class DialogFargmentNewProductOvertimeReasonInputBinding implements ViewBinding {
  /**
   * Root of the inflated dialog layout, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llEditBottomLayout;

  @NonNull
  public final EditText taskProcessEdit;

  @NonNull
  public final LinearLayout taskProcessLayout;

  @NonNull
  public final TextView tvExecuteCancel;

  @NonNull
  public final TextView tvExecuteFinish;

  /**
   * Only bind calls this, after confirming that all five children exist.
   */
  private DialogFargmentNewProductOvertimeReasonInputBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llEditBottomLayout, @NonNull EditText taskProcessEdit,
      @NonNull LinearLayout taskProcessLayout, @NonNull TextView tvExecuteCancel,
      @NonNull TextView tvExecuteFinish) {
    this.rootView = rootView;
    this.llEditBottomLayout = llEditBottomLayout;
    this.taskProcessEdit = taskProcessEdit;
    this.taskProcessLayout = taskProcessLayout;
    this.tvExecuteCancel = tvExecuteCancel;
    this.tvExecuteFinish = tvExecuteFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes are not turned into layout params at
   * inflation time.
   */
  @NonNull
  public static DialogFargmentNewProductOvertimeReasonInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFargmentNewProductOvertimeReasonInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself. When
    // attachment is wanted it is done separately, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fargment_new_product_overtime_reason_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFargmentNewProductOvertimeReasonInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID of the first child
    // that could not be found, checked in the order ll_edit_bottom_layout, task_process_edit,
    // task_process_layout, tv_execute_cancel, tv_execute_finish.
    missingId: {
      id = R.id.ll_edit_bottom_layout;
      RelativeLayout llEditBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEditBottomLayout == null) {
        break missingId;
      }

      id = R.id.task_process_edit;
      EditText taskProcessEdit = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessEdit == null) {
        break missingId;
      }

      id = R.id.task_process_layout;
      LinearLayout taskProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessLayout == null) {
        break missingId;
      }

      id = R.id.tv_execute_cancel;
      TextView tvExecuteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteCancel == null) {
        break missingId;
      }

      id = R.id.tv_execute_finish;
      TextView tvExecuteFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteFinish == null) {
        break missingId;
      }

      // Runs only if all five lookups succeeded; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new DialogFargmentNewProductOvertimeReasonInputBinding((LinearLayout) rootView,
          llEditBottomLayout, taskProcessEdit, taskProcessLayout, tvExecuteCancel,
          tvExecuteFinish);
    }
    // Converts the numeric ID left in id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
