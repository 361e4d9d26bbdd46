/*
 * Gives typed access to the pop_window_modify_record_task layout: a FrameLayout root, the
 * LinearLayout llItem1 and four TextViews, including tvModify. Callers reach it through inflate,
 * which inflates the layout and forwards the root to bind, or through bind on an existing tree.
 * bind checks the five children in a fixed order and stops at the first absent one. The private
 * constructor is reached only when all five were found, so the fields are never null.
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

public final class PopWindowModifyRecordTaskBinding implements ViewBinding {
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

  private PopWindowModifyRecordTaskBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llItem1, @NonNull TextView tvDelete, @NonNull TextView tvModify,
      @NonNull TextView tvOncePass, @NonNull TextView tvReadRecord) {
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
  public static PopWindowModifyRecordTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment, so the root keeps the layout params from the
    // layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowModifyRecordTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root itself, because attachToRoot is false. Passing a parent
    // here only affects layout params, and attachment follows through addView.
    View root = inflater.inflate(R.layout.pop_window_modify_record_task, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowModifyRecordTaskBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for any missing child. Each break jumps past the
    // return to the exception code with id naming that child.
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

      // tv_modify is checked between tv_delete and tv_once_pass. If both tv_modify and
      // tv_read_record are absent, only tv_modify is reported.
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

      // The root is cast to FrameLayout only here. A different root type throws ClassCastException
      // after the children have all been found.
      return new PopWindowModifyRecordTaskBinding((FrameLayout) rootView, llItem1, tvDelete,
          tvModify, tvOncePass, tvReadRecord);
    }
    // The message names the first missing ID in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
