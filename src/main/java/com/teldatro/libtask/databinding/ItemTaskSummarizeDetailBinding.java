/*
 * Binds the views of the item_task_summarize_detail layout to typed fields so callers skip
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves six
 * child views and fails fast on the first absent one. Only then does it call the private
 * constructor, so a returned binding holds all its views.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskSummarizeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemTaskDate;

  @NonNull
  public final ImageView itemTaskIvJt;

  @NonNull
  public final TextView itemTaskName;

  @NonNull
  public final TextView itemTaskStatus;

  @NonNull
  public final TextView itemTaskTimeEnd;

  @NonNull
  public final TextView itemTaskTimeStart;

  /**
   * Private so that bind is the one way in, which means every instance carries views that bind has
   * already checked for null.
   */
  private ItemTaskSummarizeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTaskDate, @NonNull ImageView itemTaskIvJt,
      @NonNull TextView itemTaskName, @NonNull TextView itemTaskStatus,
      @NonNull TextView itemTaskTimeEnd, @NonNull TextView itemTaskTimeStart) {
    this.rootView = rootView;
    this.itemTaskDate = itemTaskDate;
    this.itemTaskIvJt = itemTaskIvJt;
    this.itemTaskName = itemTaskName;
    this.itemTaskStatus = itemTaskStatus;
    this.itemTaskTimeEnd = itemTaskTimeEnd;
    this.itemTaskTimeStart = itemTaskTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSummarizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSummarizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params; attaching
    // is done separately below, hence the fixed false.
    View root = inflater.inflate(R.layout.item_task_summarize_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSummarizeDetailBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by id.
    int id;
    // The id variable is reassigned before each lookup, so when a break leaves this block it still
    // holds the id that failed. If item_task_date and item_task_name were both absent,
    // item_task_date would be reported because it is tried first.
    missingId: {
      id = R.id.item_task_date;
      LinearLayout itemTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskDate == null) {
        break missingId;
      }

      id = R.id.item_Task_IvJt;
      ImageView itemTaskIvJt = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskIvJt == null) {
        break missingId;
      }

      id = R.id.item_task_name;
      TextView itemTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskName == null) {
        break missingId;
      }

      id = R.id.item_task_status;
      TextView itemTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskStatus == null) {
        break missingId;
      }

      id = R.id.item_task_time_end;
      TextView itemTaskTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskTimeEnd == null) {
        break missingId;
      }

      id = R.id.item_task_time_start;
      TextView itemTaskTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskTimeStart == null) {
        break missingId;
      }

      // The root is cast, not checked: a root that is not a LinearLayout throws ClassCastException
      // here even after all children were found.
      return new ItemTaskSummarizeDetailBinding((LinearLayout) rootView, itemTaskDate, itemTaskIvJt,
          itemTaskName, itemTaskStatus, itemTaskTimeEnd, itemTaskTimeStart);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
