/*
 * Binds the pop_window_modify_task layout to typed fields: a FrameLayout root, the LinearLayout
 * llItem1 and four TextViews for delete, modify, once-pass and read-record. inflate builds the
 * tree and hands its root to bind; bind also accepts a tree built elsewhere. bind resolves the
 * children by ID in declaration order and throws a NullPointerException naming the first missing
 * one. A returned instance therefore holds every view, and getRoot gives back the FrameLayout.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class PopWindowModifyTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvOncePass;

  @NonNull
  public final TextView tvReadRecord;

  private PopWindowModifyTaskBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llItem1,
      @NonNull TextView tvDelete, @NonNull TextView tvModify, @NonNull TextView tvOncePass,
      @NonNull TextView tvReadRecord) {
    this.rootView = rootView;
    this.llItem1 = llItem1;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
    this.tvOncePass = tvOncePass;
    this.tvReadRecord = tvReadRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowModifyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: with no parent there is nothing to attach to and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowModifyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that root is the layout's own top view, which
    // bind casts to FrameLayout. When the parent is non-null, it still supplies the layout params.
    View root = inflater.inflate(R.layout.pop_window_modify_task, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true. A null parent then throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowModifyTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and read after a break, so the exception reports the
    // child whose lookup just failed. For example, a missing tv_delete stops the search before
    // tv_modify.
    missingId: {
      id = R.id.ll_item1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_once_pass;
      TextView tvOncePass = ViewBindings.findChildViewById(rootView, id);
      if (tvOncePass == null) {
        break missingId;
      }

      id = R.id.tv_read_record;
      TextView tvReadRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvReadRecord == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all five lookups succeed.
      return new PopWindowModifyTaskBinding((FrameLayout) rootView, llItem1, tvDelete, tvModify,
          tvOncePass, tvReadRecord);
    }
    // Converts the numeric ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
