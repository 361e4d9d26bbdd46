/*
 * Binds one item_store_filter_select layout, a LinearLayout root holding a single
 * GridSelectLayout, to a typed field. The inflate methods build the tree and hand its root to
 * bind, which throws when the grid id is absent.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.GridSelectLayout;

public final class ItemStoreFilterSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; the view at item_problem_filter_select_grid must be a
   * GridSelectLayout or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final GridSelectLayout itemProblemFilterSelectGrid;

  private ItemStoreFilterSelectBinding(@NonNull LinearLayout rootView,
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
  public static ItemStoreFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, is returned; a true attach flag then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_store_filter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreFilterSelectBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.item_problem_filter_select_grid;
      GridSelectLayout itemProblemFilterSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemFilterSelectGrid == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemStoreFilterSelectBinding((LinearLayout) rootView, itemProblemFilterSelectGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
