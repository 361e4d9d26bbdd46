/*
 * Maps the layout_empty_dialog_view layout onto a binding whose ConstraintLayout root holds one
 * required ImageView under id im_no_data. Both inflate overloads inflate the layout and pass its
 * root to bind. bind either returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutEmptyDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imNoData;

  private LayoutEmptyDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imNoData) {
    this.rootView = rootView;
    this.imNoData = imNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static LayoutEmptyDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_dialog_view, parent, false);
    if (attachToParent) {
      // Adds the root only on request. A true attachToParent therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.im_no_data;
      ImageView imNoData = ViewBindings.findChildViewById(rootView, id);
      if (imNoData == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the lookup succeeds, so a root of another class
      // fails here with ClassCastException.
      return new LayoutEmptyDialogViewBinding((ConstraintLayout) rootView, imNoData);
    }
    // A missing im_no_data produces a message ending in ":id/im_no_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
