/*
 * Binds the views of R.layout.activity_problem_batch_forward, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind, which finds three required children by id
 * and stores them in final fields. bind throws with the missing view's resource name and never
 * returns a binding with a null field.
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

public final class ActivityProblemBatchForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvForward;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvSelectNum;

  private ActivityProblemBatchForwardBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvForward, @NonNull TextView tvAllSelect,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btvForward = btvForward;
    this.tvAllSelect = tvAllSelect;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemBatchForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemBatchForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_problem_batch_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemBatchForwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null with id still set. Example: if btv_forward is found but
    // tv_all_select is not, id is R.id.tv_all_select and the message names it.
    missingId: {
      id = R.id.btv_forward;
      BorderTextView btvForward = ViewBindings.findChildViewById(rootView, id);
      if (btvForward == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast requires the root to be a LinearLayout.
      return new ActivityProblemBatchForwardBinding((LinearLayout) rootView, btvForward,
          tvAllSelect, tvSelectNum);
    }
    // getResourceName gives the package:type/entry name of the first missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
