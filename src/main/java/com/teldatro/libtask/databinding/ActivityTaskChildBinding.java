/*
 * Binds the activity_task_child layout, whose RelativeLayout root holds seven required views. The
 * inflate overloads create the tree and call bind. bind finds each view by id in declaration order
 * and then runs the private constructor. The first missing id stops the lookups and is reported in
 * a NullPointerException. The cast in bind makes the root's type part of the contract, alongside
 * the seven ids.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ActivityTaskChildBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower RelativeLayout type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView rcyChildTaskList;

  @NonNull
  public final ConstraintLayout rlNoChild;

  @NonNull
  public final TextView tvSubmit;

  private ActivityTaskChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivNodata, @NonNull RecyclerView rcyChildTaskList,
      @NonNull ConstraintLayout rlNoChild, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivNodata = ivNodata;
    this.rcyChildTaskList = rcyChildTaskList;
    this.rlNoChild = rlNoChild;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the LayoutParams only; the inflater never attaches here, so the
    // returned root is the layout's own top view.
    View root = inflater.inflate(R.layout.activity_task_child, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskChildBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with id set to that view's id.
    int id;
    // Seven lookups run in order, from cl_title to tv_submit; a null result at any step skips the
    // rest and leaves that step's id for the error message.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      // This id differs from the list id used by the add-link layout, so the two bindings cannot
      // share this lookup.
      id = R.id.rcy_child_task_list;
      RecyclerView rcyChildTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rcyChildTaskList == null) {
        break missingId;
      }

      id = R.id.rl_no_child;
      ConstraintLayout rlNoChild = ViewBindings.findChildViewById(rootView, id);
      if (rlNoChild == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only reached with all seven views non-null; the root must also be a RelativeLayout.
      return new ActivityTaskChildBinding((RelativeLayout) rootView, clTitle, ivAdd, ivBack,
          ivNodata, rcyChildTaskList, rlNoChild, tvSubmit);
    }
    // The resource name is resolved from the view's own Resources, so it reflects the package that
    // defines the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
