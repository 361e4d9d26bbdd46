/*
 * Binds the item_today_transformation layout, whose LinearLayout root has one required child,
 * llWeb. With a single lookup, bind throws inline when that child is absent instead of using a
 * labeled block.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemTodayTransformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWeb;

  private ItemTodayTransformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWeb) {
    this.rootView = rootView;
    this.llWeb = llWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayTransformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the optional addView below does that, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_today_transformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayTransformationBinding bind(@NonNull View rootView) {
    // Only this ID is checked, so the failure path needs no tracking of which lookup failed.
    int id = R.id.ll_web;
    LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
    if (llWeb == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
    // here.
    return new ItemTodayTransformationBinding((LinearLayout) rootView, llWeb);
  }
}
