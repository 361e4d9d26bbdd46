/*
 * Gives typed handles to the dialog_check layout: a cancel icon, a RecyclerView, two TextViews and
 * the LinearLayout root. inflate hands its freshly inflated root to bind, which resolves the four
 * ids in order and constructs the binding only when none is missing; otherwise it throws, naming
 * the first absent id.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class DialogCheckBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; bind casts the supplied view to LinearLayout, so the root must be
   * of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final TextView tvCancleSelect;

  @NonNull
  public final TextView tvSelectNum;

  private DialogCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancle,
      @NonNull RecyclerView rvCheck, @NonNull TextView tvCancleSelect,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.rvCheck = rvCheck;
    this.tvCancleSelect = tvCancleSelect;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only if requested, so the same path serves
    // both attached and detached use.
    View root = inflater.inflate(R.layout.dialog_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // On the first null lookup the block is exited with id left at that view's id; later ids are
    // not checked.
    missingId: {
      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.rv_check;
      RecyclerView rvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.tv_cancle_select;
      TextView tvCancleSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancleSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Reached only when iv_cancle, rv_check, tv_cancle_select and tv_select_num were all found
      // under rootView.
      return new DialogCheckBinding((LinearLayout) rootView, ivCancle, rvCheck, tvCancleSelect,
          tvSelectNum);
    }
    // getResourceName turns the int id into its full name, so a missing rv_check yields a message
    // ending in that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
