/*
 * Gives typed access to the five child views of the item_problem_task_name layout, whose root is a
 * ConstraintLayout: a BorderTextView type label, a store icon, and name, store and time texts.
 * inflate creates the tree and calls bind, which looks up the children one by one in the order
 * btv_type, iv_store, tv_name, tv_store, tv_time and stops at the first absent id.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ItemProblemTaskNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvType;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, so all five fields are non-null once an instance exists.
   */
  private ItemProblemTaskNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvType, @NonNull ImageView ivStore, @NonNull TextView tvName,
      @NonNull TextView tvStore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btvType = btvType;
    this.ivStore = ivStore;
    this.tvName = tvName;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemTaskNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemTaskNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent; the optional addView in the next lines does the attaching.
    View root = inflater.inflate(R.layout.item_problem_task_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemTaskNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The order matters only for the message: if both iv_store and tv_time are missing, the break
    // after iv_store fires first and the exception names iv_store.
    missingId: {
      id = R.id.btv_type;
      BorderTextView btvType = ViewBindings.findChildViewById(rootView, id);
      if (btvType == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemProblemTaskNameBinding((ConstraintLayout) rootView, btvType, ivStore, tvName,
          tvStore, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
