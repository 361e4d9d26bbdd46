/*
 * Binds a module section whose LinearLayout root holds one required NoneScrollGridView. inflate
 * builds it and calls bind, which looks the grid up by id and throws with that id's name if it is
 * not there.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.NoneScrollGridView;

public final class ItemHomeModulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoneScrollGridView itemHomeGrid;

  private ItemHomeModulesBinding(@NonNull LinearLayout rootView,
      @NonNull NoneScrollGridView itemHomeGrid) {
    this.rootView = rootView;
    this.itemHomeGrid = itemHomeGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeModulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the root is added here, and a null parent then
    // throws at addView.
    View root = inflater.inflate(R.layout.item_home_modules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeModulesBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.item_home_grid;
      // Searches only the root's children; a view found there that is not a NoneScrollGridView
      // throws ClassCastException on this assignment.
      NoneScrollGridView itemHomeGrid = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeGrid == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemHomeModulesBinding((LinearLayout) rootView, itemHomeGrid);
    }
    // Reached only when the grid lookup returned null, so id still names item_home_grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
