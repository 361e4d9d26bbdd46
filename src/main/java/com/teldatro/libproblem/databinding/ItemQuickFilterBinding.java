/*
 * Gives typed access to the item_quick_filter layout, whose root is a SwipeItemLayout holding a
 * BorderTextView name and a FrameLayout delete area. inflate builds the tree and hands it to bind,
 * which looks up the two children by id and returns a binding or throws naming the first missing
 * one.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemQuickFilterBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final BorderTextView btvName;

  @NonNull
  public final FrameLayout flDelete;

  /**
   * Private, so bind is the only way in, and btvName and flDelete are set only after both lookups
   * succeeded.
   */
  private ItemQuickFilterBinding(@NonNull SwipeItemLayout rootView,
      @NonNull BorderTextView btvName, @NonNull FrameLayout flDelete) {
    this.rootView = rootView;
    this.btvName = btvName;
    this.flDelete = flDelete;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView in the next lines attaches the root when
    // requested.
    View root = inflater.inflate(R.layout.item_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.btv_name;
      BorderTextView btvName = ViewBindings.findChildViewById(rootView, id);
      if (btvName == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      // The root must itself be a SwipeItemLayout; any other root type makes this cast throw
      // ClassCastException instead of the missing-view exception.
      return new ItemQuickFilterBinding((SwipeItemLayout) rootView, btvName, flDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
