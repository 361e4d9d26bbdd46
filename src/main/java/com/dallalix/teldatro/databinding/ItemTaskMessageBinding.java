/*
 * Holds typed references to the views of the item_task_message layout. The inflate overloads build
 * the tree and call bind. bind takes itemShopTagContainer from the root itself and finds three
 * text children by ID. If any child is missing, bind throws an exception naming the first one not
 * found.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * Viewbinding
 */
public final class ItemTaskMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root, not a child: bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout itemShopTagContainer;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskDetail;

  @NonNull
  public final TextView tvTaskName;

  private ItemTaskMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemShopTagContainer, @NonNull TextView tvTaskDate,
      @NonNull TextView tvTaskDetail, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.itemShopTagContainer = itemShopTagContainer;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskDetail = tvTaskDetail;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done by addView below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout throws a
      // ClassCastException before id is assigned.
      LinearLayout itemShopTagContainer = (LinearLayout) rootView;

      id = R.id.tv_task_date;
      // findChildViewById returns null when no child has this ID, which sends control to the error
      // path with id naming tv_task_date.
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }
      id = R.id.tv_task_detail;
      TextView tvTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetail == null) {
        break missingId;
      }
      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new ItemTaskMessageBinding((LinearLayout) rootView, itemShopTagContainer, tvTaskDate,
          tvTaskDetail, tvTaskName);
    }
    // Converts the ID of the first missing child to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
