/*
 * Binds item_map_task, a RelativeLayout holding a title TextView and a nested RecyclerView. The
 * inflate overloads pass the new root to bind. bind requires both children and returns the binding
 * only when both are present. This class stores the RecyclerView reference but sets no adapter or
 * layout manager on it.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemMapTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each inflated item gets its own RecyclerView, found afresh in bind. It is never shared between
   * bindings.
   */
  @NonNull
  public final RecyclerView rvTypeTaskItem;

  @NonNull
  public final TextView tvTaskGroupTitle;

  private ItemMapTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTypeTaskItem, @NonNull TextView tvTaskGroupTitle) {
    this.rootView = rootView;
    this.rvTypeTaskItem = rvTypeTaskItem;
    this.tvTaskGroupTitle = tvTaskGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the returned view is the RelativeLayout root itself. Passing
    // true would hand bind the parent instead.
    View root = inflater.inflate(R.layout.item_map_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // rv_type_task_item is checked before tv_task_group_title. When both are missing, the error
    // names the RecyclerView ID.
    missingId: {
      id = R.id.rv_type_task_item;
      RecyclerView rvTypeTaskItem = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeTaskItem == null) {
        break missingId;
      }

      id = R.id.tv_task_group_title;
      TextView tvTaskGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGroupTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. The two checks above cover only the children.
      return new ItemMapTaskBinding((RelativeLayout) rootView, rvTypeTaskItem, tvTaskGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
