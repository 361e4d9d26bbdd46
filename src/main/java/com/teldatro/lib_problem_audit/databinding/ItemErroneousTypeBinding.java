/*
 * Holds the item_erroneous_type layout's ConstraintLayout root and its single BorderTextView. Both
 * inflate overloads lead to bind, which resolves that view by id and either returns a binding or
 * throws a NullPointerException naming the missing id.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class ItemErroneousTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView tvType;

  /**
   * Only bind calls this, after the lookup returned a non-null view, so tvType is never null on a
   * constructed instance.
   */
  private ItemErroneousTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErroneousTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is created detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErroneousTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_erroneous_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErroneousTypeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only ever report tv_type.
    missingId: {
      id = R.id.tv_type;
      BorderTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemErroneousTypeBinding((ConstraintLayout) rootView, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
