/*
 * Inflates the fragment_service_period layout, or wraps an existing one, and exposes its
 * ConstraintLayout root and one RecyclerView. Both inflate overloads end in bind, which requires
 * that RecyclerView.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class FragmentServicePeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvService;

  private FragmentServicePeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvService) {
    this.rootView = rootView;
    this.rvService = rvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false lets a non-null parent supply LayoutParams, and addView attaches.
    // addView throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_service_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePeriodBinding bind(@NonNull View rootView) {
    // With only one required view, a single null check does the work of a labeled block, and the
    // resource name of the missing ID goes straight into the exception message.
    int id = R.id.rv_service;
    RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
    if (rvService == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentServicePeriodBinding((ConstraintLayout) rootView, rvService);
  }
}
