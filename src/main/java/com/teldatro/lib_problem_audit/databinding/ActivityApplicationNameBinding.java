/*
 * Wraps the views of the activity_application_name layout in one object whose fields point at its
 * seven required children, with a RelativeLayout as the root. Either inflate method builds the
 * view tree and hands it to bind. bind looks up every child by id in a fixed order, then either
 * returns a fully populated instance or throws, naming the first id it could not find. Fields are
 * final and set once in the private constructor, so instances only come out of bind.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.StateView;

/**
 * Represents an auto-generated Binding for R.layout.activity_application_name.
 */
public final class ActivityApplicationNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateView applicationStateView;

  @NonNull
  public final BorderTextView btnSubmit;

  @NonNull
  public final RecyclerView recycleChild;

  @NonNull
  public final StateView recycleChildStateView;

  @NonNull
  public final RecyclerView recycleParent;

  @NonNull
  public final RelativeLayout relateSelectBottom;

  @NonNull
  public final TextView tvSelectNum;

  private ActivityApplicationNameBinding(@NonNull RelativeLayout rootView,
      @NonNull StateView applicationStateView, @NonNull BorderTextView btnSubmit,
      @NonNull RecyclerView recycleChild, @NonNull StateView recycleChildStateView,
      @NonNull RecyclerView recycleParent, @NonNull RelativeLayout relateSelectBottom,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.applicationStateView = applicationStateView;
    this.btnSubmit = btnSubmit;
    this.recycleChild = recycleChild;
    this.recycleChildStateView = recycleChildStateView;
    this.recycleParent = recycleParent;
    this.relateSelectBottom = relateSelectBottom;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the root receives matching layout parameters; attaching is left to
    // the step below and controlled by attachToParent.
    View root = inflater.inflate(R.layout.activity_application_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationNameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // and the code after the block turns it into the error message; reaching the return means all
    // seven views were found.
    missingId: {
      id = R.id.application_stateView;
      StateView applicationStateView = ViewBindings.findChildViewById(rootView, id);
      if (applicationStateView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      BorderTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recycle_child;
      RecyclerView recycleChild = ViewBindings.findChildViewById(rootView, id);
      if (recycleChild == null) {
        break missingId;
      }

      id = R.id.recycle_child_stateView;
      StateView recycleChildStateView = ViewBindings.findChildViewById(rootView, id);
      if (recycleChildStateView == null) {
        break missingId;
      }

      id = R.id.recycle_parent;
      RecyclerView recycleParent = ViewBindings.findChildViewById(rootView, id);
      if (recycleParent == null) {
        break missingId;
      }

      id = R.id.relate_select_bottom;
      RelativeLayout relateSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (relateSelectBottom == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the type getRoot promises; a root of another type
      // would throw ClassCastException here.
      return new ActivityApplicationNameBinding((RelativeLayout) rootView, applicationStateView,
          btnSubmit, recycleChild, recycleChildStateView, recycleParent, relateSelectBottom,
          tvSelectNum);
    }
    // Example: if btn_submit is absent, the lookups stop at the second one, id still equals
    // R.id.btn_submit, and its resource name goes into the message; the state view found first is
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
