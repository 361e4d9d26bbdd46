/*
 * Gives typed access to the item_problem_audit1 layout. The inflate overloads turn that resource
 * into a view tree and pass it to bind. bind finds six required child views by id and hands them,
 * with the root, to the private constructor. Because only bind calls the constructor, an instance
 * exists only when every lookup succeeded, and its final fields never change afterwards.
 */
package com.teldatro.lib_problem_audit.databinding;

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

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class ItemProblemAudit1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvAbnormalResult;

  @NonNull
  public final BorderTextView btvPassAudit;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView imgYishen;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApplicationName;

  private ItemProblemAudit1Binding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvAbnormalResult, @NonNull BorderTextView btvPassAudit,
      @NonNull ImageView imgType, @NonNull ImageView imgYishen, @NonNull TextView tvAddress,
      @NonNull TextView tvApplicationName) {
    this.rootView = rootView;
    this.btvAbnormalResult = btvAbnormalResult;
    this.btvPassAudit = btvPassAudit;
    this.imgType = imgType;
    this.imgYishen = imgYishen;
    this.tvAddress = tvAddress;
    this.tvApplicationName = tvApplicationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemAudit1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemAudit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the
    // parent here only supplies layout params for the root. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_problem_audit1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemAudit1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    // Each failed check breaks out of this labeled block to the shared error path, with id still
    // holding the id that failed. The return inside is reached only when all six lookups found
    // their view.
    missingId: {
      id = R.id.btv_abnormal_result;
      BorderTextView btvAbnormalResult = ViewBindings.findChildViewById(rootView, id);
      if (btvAbnormalResult == null) {
        break missingId;
      }

      id = R.id.btv_pass_audit;
      BorderTextView btvPassAudit = ViewBindings.findChildViewById(rootView, id);
      if (btvPassAudit == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.img_yishen;
      ImageView imgYishen = ViewBindings.findChildViewById(rootView, id);
      if (imgYishen == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_applicationName;
      TextView tvApplicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationName == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; binding a view of another type
      // throws ClassCastException here, even after every child was found.
      return new ItemProblemAudit1Binding((ConstraintLayout) rootView, btvAbnormalResult,
          btvPassAudit, imgType, imgYishen, tvAddress, tvApplicationName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a failed
    // image-type lookup gives a message ending in id/img_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
