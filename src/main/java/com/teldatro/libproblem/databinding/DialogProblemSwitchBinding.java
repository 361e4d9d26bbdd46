/*
 * Binds the dialog_problem_switch layout: a LinearLayout holding three BorderTextViews (btv_list,
 * btv_store, btv_task) and cancel and confirm TextViews. The inflate overloads create the tree and
 * delegate to bind, which resolves the five children in a fixed order and throws a
 * NullPointerException naming the first missing id. A binding is therefore only ever built with
 * all five references present, and the fields never change afterwards.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class DialogProblemSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvList;

  @NonNull
  public final BorderTextView btvStore;

  @NonNull
  public final BorderTextView btvTask;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogProblemSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvList, @NonNull BorderTextView btvStore,
      @NonNull BorderTextView btvTask, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btvList = btvList;
    this.btvStore = btvStore;
    this.btvTask = btvTask;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProblemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProblemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root view itself, sized with parent's
    // layout params if parent is given; attachToParent then decides whether addView is called.
    View root = inflater.inflate(R.layout.dialog_problem_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProblemSwitchBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up and is reported if that view is missing.
    int id;
    // The lookup order fixes which id is reported: if both btv_store and tv_confirm are absent,
    // the break happens at btv_store and only that id appears in the message.
    missingId: {
      id = R.id.btv_list;
      // A view with this id but another class would fail with ClassCastException on assignment
      // instead of reaching the null check.
      BorderTextView btvList = ViewBindings.findChildViewById(rootView, id);
      if (btvList == null) {
        break missingId;
      }

      id = R.id.btv_store;
      BorderTextView btvStore = ViewBindings.findChildViewById(rootView, id);
      if (btvStore == null) {
        break missingId;
      }

      id = R.id.btv_task;
      BorderTextView btvTask = ViewBindings.findChildViewById(rootView, id);
      if (btvTask == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogProblemSwitchBinding((LinearLayout) rootView, btvList, btvStore, btvTask,
          tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
