/*
 * Wraps the item_common_function layout, whose root is itself a RecyclerView; bind has no children
 * to find, so it checks for null and casts the root.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallalix.teldatro.R;

public final class ItemCommonFunctionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView homev2ComfunRecyclerview;

  private ItemCommonFunctionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView homev2ComfunRecyclerview) {
    this.rootView = rootView;
    this.homev2ComfunRecyclerview = homev2ComfunRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; addView attaches the RecyclerView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_common_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonFunctionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same RecyclerView object is stored twice, as the private root and as
    // homev2ComfunRecyclerview, so both names refer to one view. A root of another type throws
    // ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemCommonFunctionBinding((RecyclerView) rootView, recyclerView);
  }
}
