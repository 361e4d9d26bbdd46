/*
 * Binds the view_crm_brand_pop_window layout, whose LinearLayout root doubles as the llSort field.
 * bind needs only the RecyclerView child to be present, then returns a binding holding the root,
 * llSort and that list.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ViewCrmBrandPopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and llSort refer to one view.
   */
  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rcySort;

  private ViewCrmBrandPopWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSort, @NonNull RecyclerView rcySort) {
    this.rootView = rootView;
    this.llSort = llSort;
    this.rcySort = rcySort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmBrandPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmBrandPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_crm_brand_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmBrandPopWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken by casting rather than by lookup, since this view is the root itself. A root that is
      // not a LinearLayout throws ClassCastException here, before any id is checked.
      LinearLayout llSort = (LinearLayout) rootView;

      id = R.id.rcy_sort;
      RecyclerView rcySort = ViewBindings.findChildViewById(rootView, id);
      if (rcySort == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so both arguments end up as the same
      // LinearLayout.
      return new ViewCrmBrandPopWindowBinding((LinearLayout) rootView, llSort, rcySort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
