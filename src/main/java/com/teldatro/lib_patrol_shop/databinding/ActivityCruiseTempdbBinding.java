/*
 * Binds the activity_cruise_tempdb layout, a ConstraintLayout root holding a RecyclerView and a
 * StateView, to typed fields. The inflate overloads create the tree and pass it to bind, which
 * either returns a binding holding both children or throws a NullPointerException naming the
 * missing id.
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
import com.teldatro.widget.StateView;

public final class ActivityCruiseTempdbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final StateView stateview;

  private ActivityCruiseTempdbBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycle, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseTempdbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseTempdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout params, and is then attached
    // through addView when asked; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cruise_tempdb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseTempdbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // recycle is checked before stateview, so if both are missing the message names recycle.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCruiseTempdbBinding((ConstraintLayout) rootView, recycle, stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
