/*
 * Gives typed access to the three child views of the post map layout: a RecyclerView, a
 * SmartRefreshLayout and a StateView. inflate creates the layout and hands the root to bind. bind
 * looks up each child by ID and builds the instance only when all three exist; otherwise it throws
 * with the missing ID's resource name.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPostMap;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private ActivityPostMapBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPostMap,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvPostMap = rvPostMap;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the method attach the root itself. parent, when given, only supplies
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException even after all
   * three children were found.
   */
  @NonNull
  public static ActivityPostMapBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id ends up holding the ID of the lookup that failed, which the error path below reports.
    missingId: {
      id = R.id.rv_post_map;
      RecyclerView rvPostMap = ViewBindings.findChildViewById(rootView, id);
      if (rvPostMap == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      return new ActivityPostMapBinding((LinearLayout) rootView, rvPostMap, smartRefreshLayout,
          stateview);
    }
    // Example: a layout without stateview leaves id at R.id.stateview, so the message names
    // stateview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
