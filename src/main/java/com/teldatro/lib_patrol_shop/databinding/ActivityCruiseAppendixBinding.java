/*
 * Binds the activity_cruise_appendix layout, a ConstraintLayout that holds a BorderTextView and a
 * RecyclerView. Both inflate overloads create the tree and then call bind. bind looks up each
 * child by id in a fixed order and gives them to the private constructor, which keeps them in
 * final public fields. A missing child stops bind with a NullPointerException that carries the
 * resource name of the id it failed on.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityCruiseAppendixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvFinish;

  @NonNull
  public final RecyclerView recycle;

  private ActivityCruiseAppendixBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvFinish, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.btvFinish = btvFinish;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseAppendixBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseAppendixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done separately, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cruise_appendix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseAppendixBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.btv_finish;
      BorderTextView btvFinish = ViewBindings.findChildViewById(rootView, id);
      if (btvFinish == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new ActivityCruiseAppendixBinding((ConstraintLayout) rootView, btvFinish, recycle);
    }
    // If btv_finish is missing, id still equals R.id.btv_finish, so that name is reported and
    // recycle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
