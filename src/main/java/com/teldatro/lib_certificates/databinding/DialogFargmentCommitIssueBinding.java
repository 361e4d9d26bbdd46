/*
 * Wraps the views of the dialog_fargment_commit_issue layout in final, typed fields. inflate loads
 * the layout, optionally adds it to a parent, and passes the root to bind. bind looks up eight
 * children by id in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The root must be a LinearLayout,
 * because bind casts it to one.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class DialogFargmentCommitIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChoosePicture;

  /**
   * Declared as RelativeLayout, so the view with id ll_edit_bottom_layout must be a RelativeLayout
   * or a subclass; any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llEditBottomLayout;

  @NonNull
  public final NestedScrollView nsvCommitLayout;

  @NonNull
  public final RecyclerView rvGallery;

  /**
   * Typed as EditText, so the view behind task_process_edit must be an EditText or a subclass of
   * it.
   */
  @NonNull
  public final EditText taskProcessEdit;

  @NonNull
  public final LinearLayout taskProcessLayout;

  @NonNull
  public final TextView tvExecuteCancel;

  @NonNull
  public final TextView tvExecuteFinish;

  /**
   * Private: only bind creates instances, after every argument has been found.
   */
  private DialogFargmentCommitIssueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChoosePicture, @NonNull RelativeLayout llEditBottomLayout,
      @NonNull NestedScrollView nsvCommitLayout, @NonNull RecyclerView rvGallery,
      @NonNull EditText taskProcessEdit, @NonNull LinearLayout taskProcessLayout,
      @NonNull TextView tvExecuteCancel, @NonNull TextView tvExecuteFinish) {
    this.rootView = rootView;
    this.llChoosePicture = llChoosePicture;
    this.llEditBottomLayout = llEditBottomLayout;
    this.nsvCommitLayout = nsvCommitLayout;
    this.rvGallery = rvGallery;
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

  @NonNull
  public static DialogFargmentCommitIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFargmentCommitIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false, so the inflated root,
    // not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.dialog_fargment_commit_issue, parent, false);
    // Requires a non-null parent when true, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFargmentCommitIssueBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order, and the first one that fails ends the block. Example: if only
    // tv_execute_finish is missing, all seven earlier views are found first, and id ends as
    // R.id.tv_execute_finish.
    missingId: {
      id = R.id.ll_choose_picture;
      LinearLayout llChoosePicture = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePicture == null) {
        break missingId;
      }

      id = R.id.ll_edit_bottom_layout;
      RelativeLayout llEditBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEditBottomLayout == null) {
        break missingId;
      }

      id = R.id.nsv_commit_layout;
      NestedScrollView nsvCommitLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsvCommitLayout == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogFargmentCommitIssueBinding((LinearLayout) rootView, llChoosePicture,
          llEditBottomLayout, nsvCommitLayout, rvGallery, taskProcessEdit, taskProcessLayout,
          tvExecuteCancel, tvExecuteFinish);
    }
    // The message carries the full resource name, in package:type/entry form, of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
