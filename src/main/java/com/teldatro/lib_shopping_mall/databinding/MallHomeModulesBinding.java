/*
 * Binds the mall_home_modules layout: a LinearLayout root holding a NoneScrollGridView under
 * mall_home_grid. Both inflate overloads inflate the layout and call bind, which returns a binding
 * with the root and grid or throws when the grid cannot be found.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_shopping_mall.R;

public final class MallHomeModulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor; the grid gets no adapter here, so callers must supply one.
   */
  @NonNull
  public final NoneScrollGridView mallHomeGrid;

  private MallHomeModulesBinding(@NonNull LinearLayout rootView,
      @NonNull NoneScrollGridView mallHomeGrid) {
    this.rootView = rootView;
    this.mallHomeGrid = mallHomeGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeModulesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no layout params from a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that root remains the layout root passed to bind; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mall_home_modules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeModulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mall_home_grid;
      // A view under mall_home_grid that is not a NoneScrollGridView raises ClassCastException at
      // this assignment.
      NoneScrollGridView mallHomeGrid = ViewBindings.findChildViewById(rootView, id);
      if (mallHomeGrid == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new MallHomeModulesBinding((LinearLayout) rootView, mallHomeGrid);
    }
    // Only reached after the grid lookup fails, so the exception message always names
    // mall_home_grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
