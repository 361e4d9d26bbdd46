/*
 * Binds the four required children of the activity_problem_task_name layout to typed final fields.
 * inflate inflates the layout and passes its root to bind. bind looks the children up by id in
 * alphabetical field order and builds the binding or throws a NullPointerException naming the
 * first id not found; getRoot returns the root LinearLayout.
 */
package com.teldatro.libproblem.databinding;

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

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.XEditText;

public final class ActivityProblemTaskNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final XEditText xetSearchEdit;

  /**
   * Private; only bind creates instances, after checking each view for null.
   */
  private ActivityProblemTaskNameBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvConfirm, @NonNull ConstraintLayout cslBottom,
      @NonNull TextView tvSelectNum, @NonNull XEditText xetSearchEdit) {
    this.rootView = rootView;
    this.btvConfirm = btvConfirm;
    this.cslBottom = cslBottom;
    this.tvSelectNum = tvSelectNum;
    this.xetSearchEdit = xetSearchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemTaskNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemTaskNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching,
    // if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_problem_task_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemTaskNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The block is left either by the return on success or by a break, after which id names the
    // lookup that failed.
    missingId: {
      id = R.id.btv_confirm;
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.csl_bottom;
      ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
      if (cslBottom == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Being last, xet_search_edit is reported missing only when the other three views were
      // found.
      id = R.id.xet_search_edit;
      XEditText xetSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (xetSearchEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityProblemTaskNameBinding((LinearLayout) rootView, btvConfirm, cslBottom,
          tvSelectNum, xetSearchEdit);
    }
    // getResourceName gives the package:type/entry name of the failed id, so the message ends in,
    // for example, id/csl_bottom rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
