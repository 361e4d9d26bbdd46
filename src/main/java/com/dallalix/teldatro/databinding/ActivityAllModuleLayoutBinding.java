/*
 * Gives typed access to the two child views of activity_all_module_layout: a RecyclerView and a
 * StateView under a LinearLayout root. The inflate overloads build the layout and delegate to
 * bind. bind requires both ids to be present before it creates the binding, and otherwise throws
 * NullPointerException naming the absent id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityAllModuleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAllModule;

  @NonNull
  public final StateView svModuleNull;

  private ActivityAllModuleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAllModule, @NonNull StateView svModuleNull) {
    this.rootView = rootView;
    this.rvAllModule = rvAllModule;
    this.svModuleNull = svModuleNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllModuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllModuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so inflate returns the layout's own root for bind. If
    // attachToParent is true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_all_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllModuleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // rv_all_module is checked first, so when both views are absent only that id appears in the
    // error.
    missingId: {
      id = R.id.rv_all_module;
      RecyclerView rvAllModule = ViewBindings.findChildViewById(rootView, id);
      if (rvAllModule == null) {
        break missingId;
      }

      id = R.id.sv_module_null;
      StateView svModuleNull = ViewBindings.findChildViewById(rootView, id);
      if (svModuleNull == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, which matches the return type of getRoot.
      return new ActivityAllModuleLayoutBinding((LinearLayout) rootView, rvAllModule, svModuleNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
