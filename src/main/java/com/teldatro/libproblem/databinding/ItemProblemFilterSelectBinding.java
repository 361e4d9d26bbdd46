/*
 * Binds layout item_problem_filter_select, whose LinearLayout root holds one required
 * GridSelectLayout. Inflate builds the tree and passes the root to bind. Bind looks up the grid by
 * id and either returns a binding holding both views or throws naming the missing id.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.GridSelectLayout;

public final class ItemProblemFilterSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridSelectLayout itemProblemFilterSelectGrid;

  private ItemProblemFilterSelectBinding(@NonNull LinearLayout rootView,
      @NonNull GridSelectLayout itemProblemFilterSelectGrid) {
    this.rootView = rootView;
    this.itemProblemFilterSelectGrid = itemProblemFilterSelectGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately so that the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_problem_filter_select, parent, false);
    // Requires a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFilterSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_problem_filter_select_grid;
      // The found view is cast to GridSelectLayout on assignment, so a view with this id of
      // another type throws ClassCastException.
      GridSelectLayout itemProblemFilterSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemFilterSelectGrid == null) {
        break missingId;
      }

      return new ItemProblemFilterSelectBinding((LinearLayout) rootView,
          itemProblemFilterSelectGrid);
    }
    // Reached only after the grid lookup fails; id still holds the grid's id, so the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
