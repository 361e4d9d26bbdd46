/*
 * Binds the dialog_reject_task layout to typed fields under a LinearLayout root: an edit box, an
 * image grid, two text views and two nested LinearLayout containers. Callers either inflate the
 * layout or pass an existing root to bind. bind resolves all six children by ID in a fixed order
 * and constructs the binding only once every one is found; otherwise it throws with the name of
 * the first missing ID.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.WorkCircleGridView;

public final class DialogRejectTaskBinding implements ViewBinding {
  /**
   * This field is private and is reached only through getRoot(), which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEditBottomLayout;

  @NonNull
  public final EditText taskProcessEdit;

  @NonNull
  public final WorkCircleGridView taskProcessGrid;

  @NonNull
  public final LinearLayout taskProcessLayout;

  @NonNull
  public final TextView tvAddPic;

  @NonNull
  public final TextView tvRefuseExecute;

  private DialogRejectTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEditBottomLayout, @NonNull EditText taskProcessEdit,
      @NonNull WorkCircleGridView taskProcessGrid, @NonNull LinearLayout taskProcessLayout,
      @NonNull TextView tvAddPic, @NonNull TextView tvRefuseExecute) {
    this.rootView = rootView;
    this.llEditBottomLayout = llEditBottomLayout;
    this.taskProcessEdit = taskProcessEdit;
    this.taskProcessGrid = taskProcessGrid;
    this.taskProcessLayout = taskProcessLayout;
    this.tvAddPic = tvAddPic;
    this.tvRefuseExecute = tvRefuseExecute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is added to parent by hand below, and only
    // when asked. The parent lends its layout params either way.
    View root = inflater.inflate(R.layout.dialog_reject_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectTaskBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID just searched. For
    // example, a missing tv_add_pic leaves id at R.id.tv_add_pic, and the four views already found
    // are discarded.
    missingId: {
      id = R.id.ll_edit_bottom_layout;
      LinearLayout llEditBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEditBottomLayout == null) {
        break missingId;
      }

      id = R.id.task_process_edit;
      EditText taskProcessEdit = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessEdit == null) {
        break missingId;
      }

      id = R.id.task_process_grid;
      WorkCircleGridView taskProcessGrid = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessGrid == null) {
        break missingId;
      }

      id = R.id.task_process_layout;
      LinearLayout taskProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_pic;
      TextView tvAddPic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPic == null) {
        break missingId;
      }

      id = R.id.tv_refuse_execute;
      TextView tvRefuseExecute = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseExecute == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout; a root of any other
      // type raises a ClassCastException.
      return new DialogRejectTaskBinding((LinearLayout) rootView, llEditBottomLayout, taskProcessEdit,
          taskProcessGrid, taskProcessLayout, tvAddPic, tvRefuseExecute);
    }
    // This point is reached only through a break, so id is always one of the six IDs searched
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
