/*
 * Binds the post map offline record layout, a LinearLayout root, to its RecyclerView and StateView
 * children. inflate creates the layout and defers to bind. bind looks both children up by ID and
 * constructs the instance only when both exist; otherwise it throws with the missing ID's resource
 * name.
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

public final class ActivityPostMapOfflineRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTypeTaskItem;

  @NonNull
  public final StateView stateview;

  private ActivityPostMapOfflineRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTypeTaskItem, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvTypeTaskItem = rvTypeTaskItem;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostMapOfflineRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostMapOfflineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_post_map_offline_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout root for this layout; otherwise the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPostMapOfflineRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_type_task_item;
      RecyclerView rvTypeTaskItem = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeTaskItem == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      return new ActivityPostMapOfflineRecordBinding((LinearLayout) rootView, rvTypeTaskItem,
          stateview);
    }
    // Example: with rv_type_task_item absent, the first lookup breaks, id is
    // R.id.rv_type_task_item, and the stateview lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
