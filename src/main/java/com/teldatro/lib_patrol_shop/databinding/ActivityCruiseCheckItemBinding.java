/*
 * Binds the activity_cruise_check_item layout, a ConstraintLayout that holds two RecyclerViews,
 * recycle_child and recycle_parent. inflate builds the tree from the layout and ends in bind. bind
 * fetches both lists by id and passes them to the private constructor, which stores them as final
 * fields. A lookup that returns null makes bind throw a NullPointerException naming the id it was
 * checking, so a caller never gets a binding with an empty field.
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

public final class ActivityCruiseCheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleChild;

  @NonNull
  public final RecyclerView recycleParent;

  private ActivityCruiseCheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleChild, @NonNull RecyclerView recycleParent) {
    this.rootView = rootView;
    this.recycleChild = recycleChild;
    this.recycleParent = recycleParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the optional addView below is where attaching happens, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cruise_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseCheckItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      // recycle_child is checked before recycle_parent, so when both are missing only
      // recycle_child is named in the exception.
      id = R.id.recycle_child;
      RecyclerView recycleChild = ViewBindings.findChildViewById(rootView, id);
      if (recycleChild == null) {
        break missingId;
      }

      id = R.id.recycle_parent;
      RecyclerView recycleParent = ViewBindings.findChildViewById(rootView, id);
      if (recycleParent == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; another root class gives a
      // ClassCastException.
      return new ActivityCruiseCheckItemBinding((ConstraintLayout) rootView, recycleChild,
          recycleParent);
    }
    // id holds the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
